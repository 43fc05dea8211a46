/*
 * Shows a paged set of wallpapers that opens at the one the caller chose, plus a swipe hint the
 * user can dismiss. initView reads an image path and a source tag. It builds one details fragment
 * per wallpaper, taken either from the shared wallpaperShowList or from a JSON asset named after
 * the tag, and then jumps to the page whose path matches. Whether the hint shows depends on the
 * shared showTips flag and on whether a stored MapData row marks it as dismissed for good.
 */
package com.evraria.module_main.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.data.WallPaperEntity
import com.evraria.module_main.data.showTips
import com.evraria.module_main.data.wallpaperShowList
import com.evraria.module_main.databinding.ActivityBasexF003WallpaperPageListBinding

class BasexF003WallpaperPageListActivity :
    BaseViewModelActivity<ActivityBasexF003WallpaperPageListBinding, BaseViewModel>() {

    /**
     * Both are filled from the launch extras in initView; an empty value for either ends the
     * activity.
     */
    private var image_path = "";
    private var image_tag = "";
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityBasexF003WallpaperPageListBinding {
        return ActivityBasexF003WallpaperPageListBinding.inflate(layoutInflater)
    }

    override fun initFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * Filled only when the tag is not "assets"; its imgBig values match the pages one-to-one, in
     * order.
     */
    var wallpaperList: List<WallPaperEntity> = listOf()

    @SuppressLint("FragmentLiveDataObserve")
    override fun initView() {
        image_path = getString("image_path") ?: ""
        image_tag = getString("image_tag") ?: ""
        // Without both values there is nothing to page through, so the activity closes before any
        // pager setup.
        if (image_path.isEmpty() || image_tag.isEmpty()) {
            toastShort("缺少参数")
            finish()
            return
        }

        if (image_tag == "assets") {
            var currentIndex = -1;
            var curIndex = 0;
            val fragmentList = arrayListOf<Fragment>()
            wallpaperShowList.forEach {
                fragmentList.add(BasexF003WallpaperDetailsFragment(it))
            }
            // Setting the limit to the page count keeps every page's fragment alive instead of
            // recreating it while swiping.
            binding.vpViewPager.offscreenPageLimit = fragmentList.size
            binding.vpViewPager.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt fragment for that position rather than creating a new
                    // one.
                    return fragmentList[position]
                }
            }


            // Linear search for the requested path. For example, the list [a, b, c] with
            // image_path b leaves currentIndex at 1; a path not in the list leaves it at -1.
            for (path in wallpaperShowList) {
                if (path == image_path) {
                    currentIndex = curIndex
                    break
                } else {
                    curIndex++
                }
            }

            // Passing false skips the scroll animation, so the pager opens directly on the chosen
            // page.
            binding.vpViewPager.setCurrentItem(currentIndex, false)
        } else {
            var currentIndex = -1;
            var curIndex = 0;
            val fragmentList = arrayListOf<Fragment>()
            // The tag names an asset JSON file, e.g. tag "nature" reads nature.json, which is
            // parsed as a list of WallPaperEntity.
            val json = ResourceUtils.readAssets2String(image_tag + ".json")
            val type = GsonUtils.getListType(WallPaperEntity::class.java)
            wallpaperList = GsonUtils.getGson().fromJson(json, type)
            wallpaperList.forEach {
                fragmentList.add(BasexF003WallpaperDetailsFragment(it.imgBig))
            }
            binding.vpViewPager.offscreenPageLimit = fragmentList.size
            binding.vpViewPager.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }

            for (entity in wallpaperList) {
                if (entity.imgBig == image_path) {
                    currentIndex = curIndex
                    break
                } else {
                    curIndex++
                }
            }

            binding.vpViewPager.setCurrentItem(currentIndex, false)
        }



        // Runs on every emission of the stored rows. hasTalked becomes true if any row carries the
        // dismissal key and note, and then this code leaves the hint's visibility unchanged.
        mapDataViewModel.selectAll().observe(this) { data ->
            var hasTalked = false
            data.forEach {
                if (it.mapKey == "不再提示滑动可以切换壁纸" && it.mapNote == "F003 -> 提示信息") {
                    hasTalked = true
                    return@forEach
                }
            }
            if (!hasTalked) {
                // With no stored dismissal, the shared showTips flag decides, so a tap-away
                // earlier in the process keeps the hint hidden.
                binding.rlTips.visibility = if (!showTips) View.GONE else View.VISIBLE
            }
        }


        binding.rlTips.setOnClickListener {
            // Clears only the shared in-memory flag; nothing is written to storage.
            showTips = false
            binding.rlTips.visibility = View.GONE
        }

        binding.tvBuzaitishi.setOnClickListener {
            // Storing this row lets the observer above find the dismissal on later emissions, so
            // the hint is no longer shown.
            mapDataViewModel.insert(
                MapData(
                    "不再提示滑动可以切换壁纸",
                    "true",
                    "F003 -> 提示信息"
                )
            )
            showTips = false
            binding.rlTips.visibility = View.GONE
        }


    }
}
