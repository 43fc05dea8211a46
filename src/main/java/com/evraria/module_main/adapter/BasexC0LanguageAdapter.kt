/*
 * Shows LanguageEntity items as rows with their name and code. A tap on a row passes the view,
 * position and entity to the base adapter's mItemClickListener.
 */
package com.evraria.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.data.LanguageEntity
import com.example.imageninepalaces.nine.databinding.ItemBasexC0LanguageElementBinding
import com.evraria.lib_base.model.BaseRvAdapter

class BasexC0LanguageAdapter : BaseRvAdapter<LanguageEntity, ItemBasexC0LanguageElementBinding>() {
    /**
     * Inflates without attaching to the parent, so the RecyclerView can attach the row itself.
     */
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasexC0LanguageElementBinding =
        ItemBasexC0LanguageElementBinding.inflate(from, parent, false)

    override fun bindView(
        binding: ItemBasexC0LanguageElementBinding,
        entity: LanguageEntity,
        position: Int
    ) {
        binding.apply {
            tvName.text = entity.name
            tvCode.text = entity.code
            // The listener is set on root, so a tap anywhere in the row counts.
            root.setOnClickListener {
                mItemClickListener.itemClick(it,position,entity)
            }
        }
    }

}
