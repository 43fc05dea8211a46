/*
 * Shows the built-in icons in a three-column grid through bindAdapter. A tap returns the icon's
 * drawable id as the Int extra "IMG" with RESULT_OK and closes the page. The title bar's left
 * button closes it without a result, which the caller receives as RESULT_CANCELED.
 */
package com.evraria.module_main.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.module_main.R
import com.evraria.module_main.databinding.ActivitySelectImageBinding
import com.evraria.module_main.databinding.ItemRvOneBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * 选择内置图标: 点一个图标, 以 RESULT_OK 返回它的 drawable id ("IMG").
 */
class SelectImageActivity : BaseViewModelActivity<ActivitySelectImageBinding, BaseViewModel>() {
    /**
     * Created directly, not through a ViewModelProvider, so each onCreate gets a new instance.
     */
    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = ActivitySelectImageBinding.inflate(layoutInflater)

    private val icons = mutableListOf(
        R.drawable.icon_builtin_1,
        R.drawable.icon_builtin_2,
        R.drawable.icon_builtin_3,
        R.drawable.icon_builtin_4,
        R.drawable.icon_builtin_5,
        R.drawable.icon_builtin_6,
        R.drawable.icon_builtin_7,
        R.drawable.icon_builtin_8
    )

    override fun initView() {
        binding.tb.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        // The explicit ItemRvOneBinding type argument is what bindAdapter uses to find the row's
        // inflate method.
        binding.rv.bindAdapter<Int, ItemRvOneBinding>(this, icons) {
            onBindView { adapterBinding, itemData, _, _ ->
                adapterBinding.sivImage.setImageResource(itemData)
                adapterBinding.root.setOnClickListener {
                    // The extra is the Int resource id itself, not an index into icons.
                    setResult(RESULT_OK, Intent().putExtra("IMG", itemData))
                    finish()
                }
            }
            // Used because the list always has eight items, so obDataList reports true and the
            // grid replaces the default LinearLayoutManager.
            layoutManger = GridLayoutManager(this@SelectImageActivity, 3)
        }
    }
}
