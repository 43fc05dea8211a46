/*
 * Shows two horizontal, three-row wallpaper grids, each filled with twelve random entries from its
 * own JSON asset. initView loads both grids through getListFromJson, shuffles and trims the lists,
 * and wires each "more" button to redraw its grid with a fresh random twelve. Tapping a thumbnail
 * shows a short toast and opens BasexF003WallpaperPageListActivity with the entry's large image
 * path and the grid's asset name as image_tag.
 */
package com.evraria.module_main.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_main.activity.BasexF003WallpaperPageListActivity
import com.evraria.module_main.data.WallPaperEntity
import com.evraria.module_main.databinding.FragmentMainThreeBinding
import com.evraria.module_main.databinding.ItemTwoFirBinding

class MainThreeFragment : BaseViewModelFragment<FragmentMainThreeBinding, BaseViewModel>() {
    /**
     * Lazy, so the adapter and its layout manager are built on first access in initView, when
     * binding and requireContext() are usable; it starts with an empty list and is filled through
     * refreshData.
     */
    private val threeFir by lazy {
        binding.threeFir.bindAdapter(
            this@MainThreeFragment,
            mutableListOf<WallPaperEntity>(),
            BindViewAdapterConfig<WallPaperEntity, ItemTwoFirBinding>().apply {
                // Each cell loads the thumbnail from img into twoSi, while the click passes
                // imgBig, the larger image, to the next screen.
                onBindView { adapterBinding, itemData, _, _ ->
                    ImageGlideUtils.glideLoad(requireContext(), itemData.img, adapterBinding.twoSi)
                    adapterBinding.root.setOnFastClickListener {
                        toastShort("加载中...")
                        startActivity(
                            Intent(
                                requireContext(),
                                BasexF003WallpaperPageListActivity::class.java
                            ).putExtra("image_path", itemData.imgBig).putExtra("image_tag", "海贼王")
                        )
                    }
                }
                // Three spans laid out horizontally, so twelve items fill three rows of four
                // columns that scroll sideways.
                layoutManger = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            }
        )
    }

    /**
     * Set up the same way as threeFir, but its clicks tag the opened list with the second asset
     * name.
     */
    private val threeSec by lazy {
        binding.threeSec.bindAdapter(
            this@MainThreeFragment,
            mutableListOf<WallPaperEntity>(),
            BindViewAdapterConfig<WallPaperEntity, ItemTwoFirBinding>().apply {
                onBindView { adapterBinding, itemData, _, _ ->
                    ImageGlideUtils.glideLoad(requireContext(), itemData.img, adapterBinding.twoSi)
                    adapterBinding.root.setOnFastClickListener {
                        toastShort("加载中...")
                        startActivity(
                            Intent(
                                requireContext(),
                                BasexF003WallpaperPageListActivity::class.java
                            ).putExtra("image_path", itemData.imgBig).putExtra("image_tag", "蜡笔小新")
                        )
                    }
                }
                layoutManger = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            }
        )
    }

    override fun createViewBinding() = FragmentMainThreeBinding.inflate(layoutInflater)
    override fun createViewModel() = BaseViewModel()
    override fun initView(view: View) {
        // Each asset must hold at least twelve entries, or subList(0,12) throws; shuffling first
        // makes each refresh pick a new random twelve in random order.
        threeFir.refreshData(getListFromJson("海贼王").shuffled().subList(0,12).toMutableList())
        threeSec.refreshData(getListFromJson("蜡笔小新").shuffled().subList(0,12).toMutableList())
        binding.threeMore01.setOnFastClickListener {
            threeFir.refreshData(getListFromJson("海贼王").shuffled().subList(0,12).toMutableList())
        }
        binding.threeMore02.setOnFastClickListener {
            threeSec.refreshData(getListFromJson("蜡笔小新").shuffled().subList(0,12).toMutableList())
        }
    }

    // Reads the wallpaper list from the asset file named "<assetName>.json".
    fun getListFromJson(assetName: String): List<WallPaperEntity> {
        val list = GsonUtils.getGson().fromJson<List<WallPaperEntity>>(
            ResourceUtils.readAssets2String("$assetName.json"),
            GsonUtils.getListType(WallPaperEntity::class.java)
        )
        // Throws a NullPointerException when Gson returns null, as it does for empty asset text.
        return list!!
    }

}
