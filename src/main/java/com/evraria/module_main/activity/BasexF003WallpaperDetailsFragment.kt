/*
 * Displays one wallpaper and lets the user favourite it, save it to storage or apply it as the
 * home screen wallpaper. initView loads the image, observes the saved-favourites list once to set
 * the like button, and wires each button to a handler. The download and set handlers each branch
 * on whether the path contains "https:": DownloadUtil fetches remote files, and the assets manager
 * reads bundled ones. The like handler searches mapDataList, which the observer fills, so a
 * removal tapped before the first emission finds no row and shows the error toast.
 */
package com.evraria.module_main.activity

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.FragmentBasexF003WallpaperDetailsBinding
import com.evraria.module_main.util.DownloadUtil
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Shows one wallpaper by image_path. A path containing "https:" is treated as a remote URL; any
 * other path is read from the app's assets. The path is kept in the arguments, so the fragment
 * comes back after a rotation or a process restore.
 */
class BasexF003WallpaperDetailsFragment() :
    BaseViewModelFragment<FragmentBasexF003WallpaperDetailsBinding, BaseViewModel>() {

    constructor(image_path: String) : this() {
        arguments = Bundle().apply { putString("image_path", image_path) }
    }

    /**
     * Lazy, so the arguments are read only once the fragment is in use. A missing key yields an
     * empty string, which contains no "https:" and is therefore handled as an asset path.
     */
    private val image_path by lazy { requireArguments().getString("image_path") ?: "" }

    private var mapDataList:MutableList<MapData>?=null
    /**
     * Limits the like-state setup to the first emission, so that later emissions do not overwrite
     * the state the click handler sets directly. These include emissions caused by this fragment's
     * own insert and delete.
     */
    private var isFirst=true

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): FragmentBasexF003WallpaperDetailsBinding {
        return FragmentBasexF003WallpaperDetailsBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        if (image_path.contains("https:")){
            binding.ivImage.glide(image_path)
        }else{
            binding.ivImage.glide(Uri.parse("file:///android_asset/$image_path"))
        }

        mapDataViewModel.selectAll().observe(this) {
            // Keeps only rows carrying the same note string that the insert below writes, so rows
            // with other notes are ignored.
            mapDataList=it.filter { map ->  map.mapNote=="F003 -> 虾仁壁纸收藏"}.toMutableList()
            if (isFirst){
                isFirst=false
                // A favourite is matched by mapKey equal to image_path. For example, a saved row
                // with mapKey "wall/1.jpg" makes the button start selected and labelled 取消收藏 for
                // that path.
                val map=mapDataList?.firstOrNull { data -> data.mapKey==image_path }
                binding.ivLike.isSelected=map!=null
                binding.tvLike.text=if (map!=null)"取消收藏" else "收藏"
            }
        }

        binding.llLike.setOnClickListener {

            // The toggle reads the selected flag on ivLike and updates it immediately, rather than
            // waiting for the observer to report the change.
            if (binding.ivLike.isSelected){
                val map=mapDataList?.firstOrNull { it.mapKey==image_path }
                if (map==null) {
                    toastShort("error: 该壁纸未收藏")
                    return@setOnClickListener
                }
                // Deletion is by the row's id, which is why the row is first looked up in
                // mapDataList.
                mapDataViewModel.delete(map.id)
                binding.ivLike.isSelected=false
                binding.tvLike.text="收藏"
                toastShort("已取消收藏")
            }else{
                // Stores image_path as the key and 已收藏 as the value, under the note that the
                // observer filters on.
                val mapData=MapData(image_path,"已收藏","F003 -> 虾仁壁纸收藏")
                mapDataViewModel.insert(mapData)
                binding.ivLike.isSelected=true
                binding.tvLike.text="取消收藏"
                toastShort("收藏成功")
            }
        }


        binding.llReturn.setOnClickListener{
            requireActivity().finish()
        }

        binding.llShow.setOnClickListener {
            // INVISIBLE keeps the panel's layout space. Tapping the image brings the panel back.
            binding.llPanel.visibility = View.INVISIBLE
        }

        binding.ivImage.setOnClickListener{
            binding.llPanel.visibility = View.VISIBLE
        }

        binding.llDownload.setOnClickListener{
            if (image_path.contains("https:")){
                downloadUrlWallpaper(image_path)
            }else{
                downloadAssetWallpaper(image_path)
            }
        }

        binding.llSet.setOnClickListener{
            if (image_path.contains("https:")){
                setUrlWallpaper(image_path)
            }else{
                setAssetWallpaper(image_path)
            }
        }

    }

    // 下载assets壁纸
    private fun downloadAssetWallpaper(path: String) {
        requestPermission(
            PermissionGroup.STORAGE_MANAGE_EXTERNAL){
            showLoadingDialog("下载中...")
            // 新建的文件名称
            val fileExtension = FileUtils.getFileExtension(path)
            // A timestamp name keeps the asset's extension, e.g. "a/b.jpg" copied at time 12345
            // becomes "12345.jpg".
            val fileName = System.currentTimeMillis().toString() + "." + fileExtension

            val externalDcimDir =
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val absolutePath = externalDcimDir?.absolutePath
            // 将asset的图片复制到应用外部存储的DCIM目录中，名称命名为fileName
            val result = ResourceUtils.copyFileFromAssets(path, "$absolutePath/$fileName")
            binding.root.postDelayed({
                hideLoadingDialog()
                if (result) {
                    // The copied file is decoded and re-saved to the album as PNG, whatever its
                    // original extension.
                    ImageUtils.save2Album(ImageUtils.getBitmap("$absolutePath/$fileName"),Bitmap.CompressFormat.PNG)
                    FileUtils.notifySystemToScan(absolutePath)
                    toastShort("下载成功")
                } else {
                    toastShort("下载失败")
                }
            }, 1000)
        }
    }

    // 设置assets壁纸
    private fun setAssetWallpaper(path: String) {
        requestPermission(
            PermissionGroup.STORAGE_MANAGE_EXTERNAL){
            showLoadingDialog("设置中...")
            try {

                val imageStream: InputStream = requireActivity().assets.open(path)
                // use closes the asset stream after decoding, also when decoding throws.
                val bitmap = imageStream.use { BitmapFactory.decodeStream(it) }
                val wallpaperManager =
                    WallpaperManager.getInstance(requireContext().applicationContext)
                // A null crop hint applies the whole bitmap. FLAG_SYSTEM sets the home screen
                // wallpaper, not the lock screen.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                hideLoadingDialog()
                toastShort("已设置为壁纸")
            } catch (e: Exception) {
                hideLoadingDialog()
                toastShort("设置失败")
            }
        }
    }

    private fun downloadUrlWallpaper(url: String) {
        requestPermission(
            PermissionGroup.STORAGE_MANAGE_EXTERNAL){
            showLoadingDialog("下载中...")

            // A UUID with its hyphens removed gives a 32-character name, and the file is always
            // named .png regardless of the remote format.
            val fileName = UUID.randomUUID().toString().replace("-", "") + ".png"
            //获取系统公共目录的绝对路径
            val publicFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absoluteFile

            DownloadUtil.get().download(url, publicFile.toString(), fileName, object :
                DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    FileUtils.notifySystemToScan(file)
                    // The media scan runs directly in the callback. Only the dialog and toast
                    // updates are posted.
                    post {
                        hideLoadingDialog()
                        toastShort("下载成功")
                    }
                }

                // Progress is ignored, and the loading dialog is the only sign of activity.
                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFailed(e: Exception?) {
                    post {
                        // A null exception logs a null message.
                        LogUtils.e(e?.message)
                        hideLoadingDialog()
                        toastShort("下载失败")
                    }

                }
            })
        }
    }

    private fun setUrlWallpaper(url: String) {

        requestPermission(
            PermissionGroup.STORAGE_MANAGE_EXTERNAL){
            showLoadingDialog("设置中...")

            val fileName = UUID.randomUUID().toString().replace("-", "") + ".png"
            // The target is the app-specific Pictures directory. If that directory is unavailable,
            // the path argument passed is null.
            DownloadUtil.get().download(
                url, requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath,
                fileName, object :
                DownloadUtil.OnDownloadListener {
                    // Only hiding the dialog is posted. Decoding and setting the wallpaper run
                    // directly in the callback; a file that cannot be decoded shows 设置失败.
                    override fun onDownloadSuccess(file: File) {
                        post {
                            hideLoadingDialog()
                        }
                        //通过文件读取图片
                        val bitmap = ImageUtils.getBitmap(file)
                        if (bitmap != null) setBitmapWallpaper(bitmap) else toastShort("设置失败")
                    }

                    override fun onDownloading(progress: Int) {

                    }

                    override fun onDownloadFailed(e: Exception?) {
                        post {
                            hideLoadingDialog()
                            toastShort("下载失败")
                        }
                    }
                })
        }
    }

    /**
     * On failure the stack trace is printed and 设置失败 is shown.
     */
    fun setBitmapWallpaper(bitmap: Bitmap) {
        val wallpaperManager = WallpaperManager.getInstance(requireContext().applicationContext)
        try {
            // This is the same call as in the asset branch, so remote wallpapers also go to the
            // home screen only. On success the toast here reads 设置成功, while the asset branch shows
            // 已设置为壁纸.
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            toastShort("设置成功")
        } catch (e:Exception) {
            e.printStackTrace()
            toastShort("设置失败")
        }
    }
}
