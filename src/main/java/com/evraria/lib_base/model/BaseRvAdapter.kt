/*
 * Keeps a private copy of the items, creates each row's binding through the subclass's
 * getViewBinding and fills it through bindView. refreshData replaces the whole copy, redraws every
 * row and then publishes on obDataList whether any items remain. setSelectPosition redraws only
 * the rows whose selection changed. The click listener and selected position are held here for
 * subclasses to read while binding.
 */
package com.evraria.lib_base.model

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView 适配器基类: 子类给出条目的 ViewBinding 和绑定逻辑, 数据由 refreshData 整体替换.
 */
abstract class BaseRvAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<BaseRvAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /** 条目点击回调 (子类在自己的点击事件里调用); 默认什么都不做. */
    interface OnListClickListener<T> {
        fun itemClick(view: View, position: Int, data: T)

        fun onItemLongClick(view: View, position: Int, data: T): Boolean = false
    }

    /**
     * refreshData copies the given list's items in, so later changes to the caller's list show
     * only after the next refreshData.
     */
    private val dataList = mutableListOf<T>()

    /** 列表所在的 Context, 第一次创建条目时设置. */
    lateinit var context: Context

    @JvmField
    var mItemClickListener: OnListClickListener<T> = object : OnListClickListener<T> {
        override fun itemClick(view: View, position: Int, data: T) {}
    }

    /** 当前选中的位置, -1 为未选中. */
    var sSelectPosition: Int = -1

    /** 每次 refreshData 后发出: 列表非空为 true, 空为 false. */
    val obDataList = MutableLiveData<Boolean>()

    protected abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    protected abstract fun bindView(binding: VB, entity: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        // Set on every holder creation; toastShort reads it, so it needs at least one row to have
        // been created first.
        context = parent.context
        return BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        bindView(holder.binding, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    fun setOnListClickListener(listener: OnListClickListener<T>) {
        mItemClickListener = listener
    }

    /** 用 list 替换全部数据并刷新. */
    fun refreshData(list: MutableList<T>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        // LiveData.setValue is only allowed on the main thread, so other threads use postValue,
        // which delivers the value in a later main-thread message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            obDataList.value = list.isNotEmpty()
        } else {
            obDataList.postValue(list.isNotEmpty())
        }
    }

    /** 替换数据并同时设置选中位置. */
    fun refreshData(list: MutableList<T>, selectPosition: Int) {
        sSelectPosition = selectPosition
        refreshData(list)
    }

    /** 选中 position, 并重新绑定旧、新两个条目. */
    fun setSelectPosition(position: Int) {
        val old = sSelectPosition
        sSelectPosition = position
        // The range checks skip -1 and out-of-range positions; for example, moving from 2 to 5 in
        // a four-item list redraws only row 2.
        if (old in dataList.indices) notifyItemChanged(old)
        if (position in dataList.indices) notifyItemChanged(position)
    }

    fun toastShort(msg: String?) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
