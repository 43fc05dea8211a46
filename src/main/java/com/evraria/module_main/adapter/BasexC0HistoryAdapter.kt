/*
 * Shows FanyiData history entries as list rows with their src and dst text. Tapping a row passes
 * the view, position and entry to the base adapter's mItemClickListener. The delete icon asks
 * fanyiViewModel to delete the entry by id; this adapter does not change its own list.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.databinding.ItemBasexC0HistoryElementBinding
import com.example.imageninepalaces.nine.room.FanyiData
import com.example.imageninepalaces.nine.room.fanyiViewModel
import com.evraria.lib_base.model.BaseRvAdapter

class BasexC0HistoryAdapter : BaseRvAdapter<FanyiData, ItemBasexC0HistoryElementBinding>() {
    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasexC0HistoryElementBinding =
        ItemBasexC0HistoryElementBinding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemBasexC0HistoryElementBinding,
        entity: FanyiData,
        position: Int
    ) {
        binding.apply {
            tvSrc.text = entity.src
            tvDst.text = entity.dst
            llItem.setOnClickListener {
                mItemClickListener.itemClick(it,position,entity)
            }
            ivDelete.setOnClickListener {
                fanyiViewModel.delete(entity.id)
            }
        }
    }

}
