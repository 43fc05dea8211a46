/*
 * Backs up a picked image into the app's private storage, records it in a shared database, and
 * lists those records. Tapping an item copies its file into the public Pictures directory. A
 * backup runs in this order: the title bar's right button asks for the image permissions, the
 * picture picker runs, saveImageToAppStorage re-encodes the first picked image, and a MapData row
 * tagged "图片备份" is inserted through mapDataViewModel. The list observer only shows rows carrying
 * that same tag, so the note given on insert and the filter string must stay identical. An item
 * tap calls saveImageToGallery with the row's mapValue.
 */
package com.example.imageninepalaces.nine.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.example.imageninepalaces.nine.adapter.BasexA2ImageAdapter
import com.example.imageninepalaces.nine.databinding.ActivityBasexA2ImageBackupBinding
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_permission.requestPermission
import com.picture.select.selectPicture
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class BasexA2ImagBackupActivity: BaseViewModelActivity<ActivityBasexA2ImageBackupBinding, BaseViewModel>(){

    private val imageAdapter by lazy { BasexA2ImageAdapter() }
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityBasexA2ImageBackupBinding {
        return ActivityBasexA2ImageBackupBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = imageAdapter
        // The observer keeps rows whose mapNote equals "图片备份" exactly and drops all others. With
        // no matching rows it shows the empty view llNull and hides the list. Otherwise it does
        // the reverse and hands a copy of the filtered rows to the adapter.
        mapDataViewModel.selectAll().observe(this){list->
            val mutableList = mutableListOf<MapData>()
            list.forEach { data->
                if (data.mapNote=="图片备份"){
                    mutableList.add(data)
                }
            }
            binding.llNull.visibility = if (mutableList.isEmpty()) View.VISIBLE else View.GONE
            binding.rvList.visibility = if (mutableList.isEmpty()) View.GONE else View.VISIBLE
            if (mutableList.isEmpty()){
                binding.llNull.visibility=View.VISIBLE
                binding.rvList.visibility=View.GONE
            }else{
                binding.llNull.visibility=View.GONE
                binding.rvList.visibility=View.VISIBLE
                imageAdapter.refreshData(mutableList.toMutableList())
            }
        }

        // 点击事件
        binding.viewTitlebar.rightView.setOnClickListener {
            // Picture selection is started from the lambda given to requestPermission, together
            // with the two media-read permissions and their rationale texts.
            requestPermission(
                this,
                mutableListOf(
                    Manifest.permission.READ_MEDIA_IMAGES to "需要\"存储空间\"权限用于\"选择图片\"",
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED to "需要\"存储空间\"权限用于\"选择图片\"",
                )
            ) {
                selectPicture(this, { mediaList ->
                    val uri=Uri.parse(mediaList[0].realPath)
                    val imagePath = saveImageToAppStorage(this,uri)
                    if (imagePath == null) {
                        toastShort("备份失败")
                        return@selectPicture
                    }
                    // The row stores the picked path, the new private copy's path and the "图片备份"
                    // tag that the list filter matches on.
                    mapDataViewModel.insert(MapData(mediaList[0].realPath,imagePath.path, "图片备份"))
                    LogUtils.dTag("debug_now",mediaList[0].realPath)
                    LogUtils.dTag("debug_now",imagePath.path)
                    toastShort("已备份")
                })
            }
        }

        // 点击条目保存到相册
        imageAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<MapData> {
            override fun itemClick(view: View, position: Int, data: MapData) {
                // The row's mapValue is used as the path of the file copied to the gallery.
                saveImageToGallery(this@BasexA2ImagBackupActivity,data.mapValue)
            }
        })

    }

    /**
     * 本地
     * parentDir可以为其他文件目录，其他文件夹需要单独申请文件读写权限
     */
    internal fun saveImageToAppStorage(context: Context, imageUri: Uri): Uri? {
        // The image is decoded from a plain file path, so the Uri must carry a file-system path.
        // The picture is then written out again as a PNG at quality 100, which PNG ignores because
        // it is lossless, instead of being byte-copied.
        val bitmap = BitmapFactory.decodeFile(imageUri.path)
        val parentDir: File = File(context.filesDir, "images")
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        // Files are named by the current time in milliseconds, so two backups in the same
        // millisecond would share one name.
        val imageName = "${System.currentTimeMillis()}.png"
        val imageFile = File(parentDir, imageName)
        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)
            fout.flush()
        } catch (e: Exception) {
            // An undecodable picture (null bitmap) or a failed write leaves no file and returns null.
            e.printStackTrace()
            imageFile.delete()
            return null
        } finally {
            // The stream is closed on every path, including after an early return from the catch
            // block.
            fout?.close()
        }
        // A file Uri is returned so the caller can store its path.
        return Uri.fromFile(imageFile)
    }

    private fun saveImageToGallery(context: Context,imageUriPath:String){
        // Copying stops with a toast if external storage isn't mounted or if the source file is
        // missing.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            // 外部存储不可用
            Toast.makeText(context, "外部存储不可用", Toast.LENGTH_SHORT).show()
            return
        }
        val sourceFile = File(imageUriPath)
        if (!sourceFile.exists()) {
            // 源文件不存在
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show()
            return
        }
        val targetDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val appSpecificDir = File(targetDirectory, "YourAppFolderName") // 替换为您应用的文件夹名
        if (!appSpecificDir.exists()) {
            appSpecificDir.mkdirs()
        }
        // The copy keeps the source file's name, so saving the same item twice overwrites the
        // earlier copy in that folder.
        val targetFile = File(appSpecificDir, sourceFile.name)
        try {
            // Both streams are closed by use, even when copyTo throws. Only an IOException is
            // caught and shown as a failure toast.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(targetFile).use { output -> input.copyTo(output) }
            }
            // 通知系统媒体扫描器更新媒体库
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)))
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show()
        }

    }
}
