/*
 * Each bindAdapter overload narrows down to bindAdapterOf, and the reified VB supplies the
 * binding's Class. bindAdapterOf finds VB's static inflate through reflection, builds an anonymous
 * BaseRvAdapter around it and the config, loads the list, and then switches layout managers on
 * each obDataList change. setOnFastClickListener is a separate click throttle.
 */
package com.evraria.lib_base.model

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 给 RecyclerView 装上一个 BaseRvAdapter: 条目用 VB 的静态 inflate(LayoutInflater, ViewGroup, boolean) 创建,
 * 由 config.bindView 绑定. 列表为空时用 LinearLayoutManager, 有数据时用 config.layoutManger.
 */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    owner: LifecycleOwner,
    block: BindViewAdapterConfig<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> = bindAdapter(owner, mutableListOf(), BindViewAdapterConfig<T, VB>().apply(block))

inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    owner: LifecycleOwner,
    list: MutableList<T>,
    block: BindViewAdapterConfig<T, VB>.() -> Unit
): BaseRvAdapter<T, VB> = bindAdapter(owner, list, BindViewAdapterConfig<T, VB>().apply(block))

inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    owner: LifecycleOwner,
    list: MutableList<T>,
    config: BindViewAdapterConfig<T, VB>
): BaseRvAdapter<T, VB> = bindAdapterOf(owner, list, config, VB::class.java)

@PublishedApi
internal fun <T, VB : ViewBinding> RecyclerView.bindAdapterOf(
    owner: LifecycleOwner,
    list: MutableList<T>,
    config: BindViewAdapterConfig<T, VB>,
    bindingClass: Class<VB>
): BaseRvAdapter<T, VB> {
    // Found once per bindAdapter call; getMethod throws NoSuchMethodException if VB has no public
    // inflate(LayoutInflater, ViewGroup, boolean).
    val inflate = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java // 即 boolean.class
    )
    val rvAdapter = object : BaseRvAdapter<T, VB>() {
        override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB =
            bindingClass.cast(inflate.invoke(null, from, parent, false))

        override fun bindView(binding: VB, entity: T, position: Int) {
            // Passes the selected position as it is at bind time, so setSelectPosition's redraws
            // see the new value.
            config.bindView.invoke(binding, entity, position, sSelectPosition)
        }
    }
    adapter = rvAdapter
    // Data is loaded before observing; LiveData then delivers this latest value once owner is
    // active, which sets the first layout manager.
    rvAdapter.refreshData(list)
    rvAdapter.obDataList.observe(owner) {
        // An empty list always gets a fresh LinearLayoutManager; for example, a grid from config
        // applies only while items exist.
        layoutManager = if (it == false) {
            LinearLayoutManager(context)
        } else {
            config.layoutManger ?: LinearLayoutManager(context)
        }
    }
    return rvAdapter
}

/**
 * 点击监听, 距上一次生效的点击不足 500 ms 的点击被丢弃.
 */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    // Each listener keeps its own time. For clicks at 0, 300 and 600 ms, 0 runs, 300 is dropped
    // and 600 runs (600 - 0 >= 500).
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last == null || now - last >= 500) {
            lastClick = now
            block(view)
        }
    }
}
