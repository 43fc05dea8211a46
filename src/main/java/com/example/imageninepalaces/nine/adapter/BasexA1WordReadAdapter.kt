/*
 * Shows a passage as a sequence of word tokens. The token whose position equals the shared
 * position_key gets a tinted background, and every other token gets a white one. A tap is passed
 * to the item click listener only when the token contains a letter.
 */
package com.example.imageninepalaces.nine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.data.position_key
import com.example.imageninepalaces.nine.databinding.ItemBasexA1WordReadElementBinding
import com.evraria.lib_base.model.BaseRvAdapter

class BasexA1WordReadAdapter : BaseRvAdapter<String, ItemBasexA1WordReadElementBinding>() {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasexA1WordReadElementBinding {
        return ItemBasexA1WordReadElementBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: ItemBasexA1WordReadElementBinding, entity: String, position: Int) {
        // The trailing space keeps neighbouring tokens from running together when they are laid
        // out in a row.
        binding.tvWord.text = "$entity "
        // Both branches set a colour because a recycled holder may still carry the highlight from
        // the position it showed before.
        if (position_key != position) {
            binding.tvWord.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.tvWord.setBackgroundColor(Color.parseColor("#FFE4DB"))
        }
        binding.llItem.setOnClickListener {
            //如果点击的是单词，才有效
            if (entity.matches(Regex(".*[a-zA-Z].*"))) {
                mItemClickListener.itemClick(it, position, entity)
            }
        }

    }
}
