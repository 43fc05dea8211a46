/*
 * Copies the asset named by the URI string into the external cache dir and loads it as the
 * background of the drawing view binding.pv. The user can then draw on it, change colour and size,
 * clear, undo, redo, and save the result to the album. Without a URI the activity finishes before
 * any listener is set. Colour, size and history actions all go straight to binding.pv, which holds
 * the drawing state.
 */
package com.example.imageninepalaces.nine.activity

import android.graphics.Bitmap
import android.widget.SeekBar
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.imageninepalaces.nine.databinding.ActivityPaintingBinding
import com.github.gzuliyujiang.colorpicker.ColorPicker
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_permission.requestPermission

class PaintingActivity : BaseViewModelActivity<ActivityPaintingBinding,BaseViewModel>() {

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }
    override fun createViewBinding(): ActivityPaintingBinding {
        return ActivityPaintingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // One picker is built per initView and reused. Each click on llColor sets its listener
        // again before showing it.
        val picker = ColorPicker(this)
        //获取uri
        val uri = getString("URI")
        // finish() alone does not leave this method, so the return stops the copy and the listener
        // setup from running.
        if (uri==null){
           finish()
           return
        }
        // Only the part of uri after its first "/" names the copy in the cache dir, e.g. for
        // "img/a.png" that part is "a.png". With no "/" the whole uri is used.
        val outPath = this.externalCacheDir?.absolutePath+"/"+uri.substring(uri.indexOf("/")+1)
        val copied = ResourceUtils.copyFileFromAssets(uri,outPath)
        // When the copy fails, no background is set, but the drawing controls are still wired.
        if (copied){
            val bitmap = ImageUtils.getBitmap(outPath)
            binding.pv.setBackgroundBitmap(bitmap!!)
        }
        binding.apply {
            llColor.setOnClickListener {
              picker.apply {
                  // A picked colour goes to the drawing view and to tvColor, which shows it as a
                  // swatch.
                  setOnColorPickListener { color ->
                      binding.pv.setTextColor(color)
                      binding.tvColor.setBackgroundColor(color)
                  }
                  show()
              }
            }
            bt1.setOnClickListener {
                binding.pv.clearLines()
            }
            bt2.setOnClickListener {
                // undo and redo return false when there is nothing to act on, and that is what
                // triggers the toasts.
                if(!binding.pv.undo()){
                    toastShort("没有可撤销的操作")
                }
            }
            bt3.setOnClickListener {
                if(!binding.pv.redo()){
                    toastShort("没有可重做的操作")
                }
            }
            bt4.setOnClickListener {
               // Asks for both media-image permissions, and saving happens in the solidRationale
               // callback.
               requestPermission(
                   listOf(
                       "android.permission.READ_MEDIA_IMAGES" to "获取存储权限，用于保存图片",
                       "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" to "获取存储权限，用于保存图片"
                   )
                   , solidRationale = {
                       //保存截图
                       val bitmap = binding.pv.getDrawingBitmap()
                       if (bitmap!=null){
                           showLoadingDialog()
                           // postDelayed runs the save on the main thread after 1000 ms while the
                           // loading dialog is shown. A null drawing bitmap skips all of this
                           // without a message.
                           binding.root.postDelayed({
                               val path = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                               // Scans the saved path so the picture shows up for the media
                               // collection.
                               FileUtils.notifySystemToScan(path)
                               toastShort("保存成功")
                               hideLoadingDialog()
                           },1000)
                       }
                   })
            }
            sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    binding.apply {
                        // Each progress value from sb becomes both the number shown and the text
                        // size passed to pv.
                        tvSize.text = progress.toString()
                        pv.setTextSize(progress)
                    }
                }

                // Touch start and stop do nothing here, because the size follows every progress
                // change.
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }

            })
        }


    }
}
