/*
 * Binds each MapData row of the history list into an ItemBasexC0HistoryElementBinding, showing
 * mapKey and mapValue. A row tap is passed to the base adapter's mItemClickListener. The delete
 * icon calls mapDataViewModel.delete with the row id and does not change the adapter's list
 * itself.
 */
package com.example.imageninepalaces.nine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.databinding.ItemBasexC0HistoryElementBinding
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.evraria.lib_base.model.BaseRvAdapter

/**
 * 汉字转拼音的历史记录: mapKey 是输入的文字, mapValue 是拼音.
 */
class BasexC0HistoryAdapterNew : BaseRvAdapter<MapData, ItemBasexC0HistoryElementBinding>() {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasexC0HistoryElementBinding =
        ItemBasexC0HistoryElementBinding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemBasexC0HistoryElementBinding,
        entity: MapData,
        position: Int
    ) {
        binding.apply {
            tvSrc.text = entity.mapKey
            tvDst.text = entity.mapValue
            llItem.setOnClickListener {
                // position is captured when the row is bound, so the listener receives that bound
                // position together with the entity.
                mItemClickListener.itemClick(it, position, entity)
            }
            ivDelete.setOnClickListener {
                // Deletes by the row's id; the list refreshes when Room emits the table again.
                mapDataViewModel.delete(entity.id)
            }
        }
    }

}
