/*
 * Shows the pattern images returned by getAssetImagesDraw in a three-column grid, each cell
 * loading its asset path through glide and labelled with the file name. Tapping a cell opens
 * PaintingActivity with that path, so the entries must be paths relative to the assets folder. The
 * binding lambda is stored in a BindViewAdapterConfig, and the anonymous BaseRvAdapter forwards
 * each bindView call to it. An observer on the adapter's obDataList chooses the layout manager.
 */
package com.example.imageninepalaces.nine.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.imageninepalaces.nine.databinding.ActivitySwPaintListBinding
import com.example.imageninepalaces.nine.databinding.AdapterSwPaintPatterBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import shu.module_sw_signture.util.getAssetImagesDraw

class PattiingListActivity : BaseViewModelActivity<ActivitySwPaintListBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun createViewBinding(): ActivitySwPaintListBinding {
        return ActivitySwPaintListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val rvList = binding.rvList
        val list = getAssetImagesDraw(this@PattiingListActivity, 0)
        val config =
            BindViewAdapterConfig<String, AdapterSwPaintPatterBinding>()
        config.onBindView { binding, itemData, position, selectPosition ->
            glide(binding.sivImage, "file:///android_asset/$itemData")
            // Takes the text between the last slash and the last dot, so an entry such as
            // patterns/rose.png is shown as rose.
            val name =
                itemData.substring(itemData.lastIndexOf("/") + 1, itemData.lastIndexOf("."))
            binding.tvName.text = name
            binding.root.setOnFastClickListener {
                startActivity(Intent(this@PattiingListActivity, PaintingActivity::class.java)
                    .putExtra("URI", itemData))
            }
        }

        // The grid applies only after obDataList emits a value other than false, and the observer
        // falls back to a vertical list if this field is null.
        config.layoutManger = GridLayoutManager(this, 3)
        val adapter = object :
            BaseRvAdapter<String, AdapterSwPaintPatterBinding>() {
            // Item binding is inflated through its static inflate method via reflection
            override fun getViewBinding(
                viewType: Int,
                from: LayoutInflater,
                parent: ViewGroup
            ): AdapterSwPaintPatterBinding =
                AdapterSwPaintPatterBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, LayoutInflater.from(context), parent, false) as AdapterSwPaintPatterBinding


            override fun bindView(
                binding: AdapterSwPaintPatterBinding,
                entity: String,
                position: Int
            ) {
                // Forwards to the lambda registered with onBindView, passing the adapter's
                // sSelectPosition, which that lambda does not use.
                config.bindView.invoke(binding, entity, position, sSelectPosition)
            }

        }
        rvList.adapter = adapter
        // Data is loaded after the adapter is attached, but no layout manager is set on rvList
        // here, so the observer below has to supply one.
        adapter.refreshData(list)

        adapter.obDataList.observe(this) {
            // A false value switches to a single-column list, and any other value, null included,
            // restores the configured grid.
            rvList.layoutManager = if (it == false) {
                LinearLayoutManager(rvList.context)
            } else {
                config.layoutManger ?: LinearLayoutManager(rvList.context)
            }
        }
    }
}
