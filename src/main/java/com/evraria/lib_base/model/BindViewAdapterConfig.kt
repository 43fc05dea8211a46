package com.evraria.lib_base.model

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * bindAdapter 的配置: 条目绑定逻辑 (binding, item, position, selectPosition) 和列表有数据时用的布局管理器.
 */
class BindViewAdapterConfig<T, VB : ViewBinding> {

    lateinit var bindView: (VB, T, Int, Int) -> Unit

    /** 有数据时使用; 为 null 时用 LinearLayoutManager. */
    var layoutManger: RecyclerView.LayoutManager? = null

    fun onBindView(block: (binding: VB, item: T, position: Int, selectPosition: Int) -> Unit) {
        bindView = block
    }
}
