/*
 * Lets the user pick one picture, hands it to ninePalacesView, and saves that view's bitmapTiles
 * to the shared image collection. The tab chosen sets the grid size passed to startGame. The
 * select button loads the picture and sets isSelect. The save button writes tiles only once
 * isSelect is true: it reads bitmapTiles on the main thread, writes each tile on a worker thread,
 * then goes back to the main thread to close the loading dialog.
 */
package com.example.imageninepalaces.nine.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.imageninepalaces.nine.databinding.ActivityImageNicePalacesBinding
import com.example.imageninepalaces.nine.global.Constant
import com.google.android.material.tabs.TabLayout
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.utils.glide
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.picture.select.selectPicture
import java.text.SimpleDateFormat

class ImageNinePalacesActivity : BaseViewModelActivity<ActivityImageNicePalacesBinding, BaseViewModel>() {
    // 是否选择图片
    private var isSelect = false
    /**
     * Tab labels in order: a tab's position plus 2 is the grid size, so index 0 gives 2 and index
     * 3 gives 5.
     */
    private val gridList = mutableListOf("2*2", "3*3", "4*4", "5*5")
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityImageNicePalacesBinding {
        return ActivityImageNicePalacesBinding.inflate(layoutInflater)
    }

    override fun initView() {
        gridList.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        // Selects 3*3 before the listener is attached, so this first selection does not call
        // startGame.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 1 gives startGame(3) and position 3 gives startGame(5).
            override fun onTabSelected(tab: TabLayout.Tab) = binding.ninePalacesView.startGame(tab.position + 2)
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // 选择图片
        binding.btnSelect.setOnClickListener {
            selectPicture(
                {
                    // An empty result leaves isSelect and the view unchanged, and only the first
                    // result's cutPath is loaded.
                    if (it.size != 0) {
                        isSelect = true
                        // Goes back to the 3*3 tab. If that tab is already selected, TabLayout
                        // reports a reselect, which the listener ignores.
                        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                        binding.ninePalacesView.glide(it[0].cutPath)
                    }
                    PermissionGroup.STORAGE_IMAGE
                },
                1
            )
        }
        // 保存图片
        binding.btnSave.setOnClickListener {
            // The whole save runs inside the solidRationale callback of requestPermission.
            requestPermission(PermissionGroup.STORAGE_IMAGE, "获取存储权限，用于保存图片", solidRationale = {
                if (isSelect) {
                    // 当前时间
                    val fileName: String =
                        Constant.IMAGE_PATH + TimeUtils.getNowString(SimpleDateFormat("yyyyMMdd_HHmmss"))
                    // The tiles are read here on the main thread, before the worker starts, so the
                    // thread works on this list.
                    val bitmaps = binding.ninePalacesView.bitmapTiles
                    showLoadingDialog()
                    Thread {
                        // Numbering starts at 1, giving names like fileName-1.png and
                        // fileName-2.png, where fileName is IMAGE_PATH followed by the time in
                        // yyyyMMdd_HHmmss form.
                        var count = 1
                        bitmaps.forEach {
                            // save2Album's String names an album folder, not the file: insert the tile under its own name
                            val values = ContentValues().apply {
                                put(MediaStore.Images.Media.DISPLAY_NAME, fileName + "-" + count + ".png")
                                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                            }
                            // If insert returns null, that tile is not written, but count still
                            // goes up, so later tiles keep their numbers.
                            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                                contentResolver.openOutputStream(uri)?.use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
                            }
                            count++
                        }
                        // The toast and dialog calls are posted back to the main thread once every
                        // tile has been handled.
                        ThreadUtils.runOnUiThread {
                            toastShort("图片保存成功！")
                            hideLoadingDialog()
                        }
                    }.start()
                } else {
                    toastShort("请先选择图片")
                }
            })

        }
    }

    /**
     * Only calls the superclass.
     */
    override fun onResume() {
        super.onResume()
    }
}
