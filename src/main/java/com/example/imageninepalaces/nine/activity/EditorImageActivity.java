/*
 * Lets the user put a picture into an editor view and save the drawn result to the album as a PNG.
 * The picture comes either from the gallery or from a tap on one of the bundled asset images,
 * which are shown in a three-column grid. Opening the gallery and saving both run only from the
 * second callback passed to the permission request. The hasImage flag is shared by the pick
 * result, the grid tap handler and saveImage, and saving is refused until one of the first two has
 * set it. The result launcher is registered in the constructor, before the activity starts, as the
 * activity result API requires.
 */
package com.example.imageninepalaces.nine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.example.imageninepalaces.nine.adapter.MyAdapter;
import com.example.imageninepalaces.nine.databinding.ActivityEditorImageBinding;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.evraria.lib_base.model.BaseRvAdapter;
import com.evraria.lib_base.model.BaseViewModel;
import com.evraria.lib_base.model.BaseViewModelActivity;
import com.evraria.module_main.util.AssetUtilsKt;
import com.evraria.module_permission.PermissionKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EditorImageActivity extends BaseViewModelActivity<ActivityEditorImageBinding, BaseViewModel> {

    /**
     * saveImage checks this flag before writing anything, so it must be true only once an image
     * has reached the editor view.
     */
    private boolean hasImage;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private MyAdapter myAdapter;

    public EditorImageActivity() {
        hasImage = false;
            intentActivityResultLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // 处理返回的数据
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // 获取返回数据
                    Uri data = result.getData().getData();
                    // Only an OK result that carries an Intent reaches here, and hasImage is set only
                    // after the bitmap is shown.
                    try {
                        Bitmap bitmap = uriToBitmap(EditorImageActivity.this,data);
                        binding.edv.setImageBitmap(bitmap);
                        hasImage = true;
                    } catch (IOException e) {
                        toastShort("图片加载失败");
                        e.printStackTrace();
                    }
                }
            });
        // Created with the activity so that initView can attach it to the grid and fill it.
        myAdapter = new MyAdapter();
    }

    @Override
    protected BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected ActivityEditorImageBinding createViewBinding() {
        return ActivityEditorImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        List<Pair<String, String>> perInfoForReadAndWriteImages = new ArrayList<>();
        perInfoForReadAndWriteImages.add(new Pair<>("android.permission.READ_MEDIA_IMAGES", ""));
        perInfoForReadAndWriteImages.add(new Pair<>("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", ""));
        // The first permission callback does nothing, so the gallery opens only through the second
        // one.
        binding.bSelImg.setOnClickListener(v -> {
            PermissionKt.requestPermission(EditorImageActivity.this, perInfoForReadAndWriteImages, "确定", "取消",
                    () -> null, () -> {
                        openGallery();
                        return null;
                    });
        });
        //布置适配器
        binding.rv.setAdapter(myAdapter);
        //设置管理器
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        //注水
        List<String> strings = AssetUtilsKt.getTypeImages(this, "editor_img");
        // Each string is an asset path under the editor_img folder, and a tapped item hands that
        // same path to itemClick as data.
        myAdapter.refreshData(strings, 0);
        myAdapter.setOnListClickListener(new BaseRvAdapter.OnListClickListener<String>() {
            @Override
            public void itemClick(View itemView, int position, String data) {
                // The flag is set before the copy, so it stays true even when the copy fails and
                // no image is shown.
                hasImage = true;
                // The asset path loses its leading folder before being put in the cache dir, e.g.
                // "editor_img/a.png" contributes "a.png".
                String absolutePathTarget = Objects.requireNonNull(getExternalCacheDir()).getAbsoluteFile() + "/" +
                        data.substring(data.indexOf("/") + 1);
                // The bitmap is read back from the copied file only when the copy reports success;
                // otherwise the view keeps its previous image.
                if (ResourceUtils.copyFileFromAssets(data, absolutePathTarget)) {
                    binding.edv.setRoundImageBitmap(ImageUtils.getBitmap(absolutePathTarget));
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, int position, String data) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        binding.tb.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // The save is guarded by the same two permissions that the pick button requests.
                List<Pair<String, String>> perInfoForReadAndWriteImages = new ArrayList<>();
                perInfoForReadAndWriteImages.add(new Pair<>("android.permission.READ_MEDIA_IMAGES", ""));
                perInfoForReadAndWriteImages.add(new Pair<>("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", ""));
                PermissionKt.requestPermission(EditorImageActivity.this, perInfoForReadAndWriteImages, "确定", "取消",
                        () -> null, () -> {
                            saveImage();
                            return null;
                        });
            }
        });
    }


    // 从相册选取图片
    private void openGallery() {
        // The Uri of the image the user picks comes back to the launcher callback registered in
        // the constructor.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*"); // 限定图片格式

        intentActivityResultLauncher.launch(pickIntent);
    }

    // 将 Uri 转换为 Bitmap
    private Bitmap uriToBitmap(Context context, Uri imageUri) throws IOException {
        // BitmapFactory.decodeStream returns null when the data cannot be decoded, and that null
        // is passed on to the editor view unchanged.
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    // 保存图像到相册
    private void saveImage() {
        // 获取基础绘图 Bitmap
        Bitmap bitmap = binding.edv.getDrawnBitmap();

        // 已选择图片时延迟保存到相册
        if (hasImage) {
            // The bitmap is taken before the delay, so edits made during the wait are not saved;
            // the loading dialog covers that second.
            showLoadingDialog();
            // The save runs on the main thread after 1000 ms, and the dialog is hidden only after
            // the file is written and the scan is requested.
            binding.getRoot().postDelayed(() -> {
                java.io.File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                // Asking the media scanner to scan the new file makes it show up in the gallery.
                FileUtils.notifySystemToScan(file);
                toastShort("保存成功");
                hideLoadingDialog();
            }, 1000);

        } else {
            // Without an image nothing is written, and the user is prompted to pick one.
            toastShort("选择图片");
        }
    }


}
