/*
 * Shows a typing drill: each row pairs the target text with an input field. Input is limited to
 * the target's length. After each edit the target is recoloured letter by letter, green where it
 * matches and red where it does not. The typed text, its length and the count of correct letters
 * are written back to the shared typingCurrentList at the same position, and the item click
 * listener is notified. That list must be indexed the same way as the adapter's data.
 */
package com.example.imageninepalaces.nine.adapter

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.imageninepalaces.nine.databinding.ItemBasexA2TypingElement01Binding
import com.evraria.lib_base.model.BaseRvAdapter
import shu.module_sw_signture.data.TypingUnit
import shu.module_sw_signture.data.typingCurrentList

class BasexA2TypingAdapter01 :
    BaseRvAdapter<TypingUnit, ItemBasexA2TypingElement01Binding>() {
    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemBasexA2TypingElement01Binding {
        return ItemBasexA2TypingElement01Binding.inflate(from, parent, false)
    }

    override fun bindView(binding: ItemBasexA2TypingElement01Binding, entity: TypingUnit, position: Int) {
        binding.apply {
            tvContentShow.text = entity.content_show
            // A recycled holder still carries the watcher and text of the position it showed before.
            (etContentWriting.tag as? TextWatcher)?.let { etContentWriting.removeTextChangedListener(it) }
            //限制输入的最大字数
            etContentWriting.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(tvContentShow.text.toString().length))
            // The old watcher is removed first, so restoring the saved text here does not run it
            // and does not overwrite another row's entry.
            etContentWriting.setText(entity.content_writing)

            // The new watcher is stored in the view's tag so the next bind of this holder can find
            // and remove it.
            etContentWriting.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // toString drops any colour spans set earlier, so the recolouring below always
                    // starts from plain text.
                    val textA = tvContentShow.text.toString()
                    val textB = etContentWriting.text.toString()
                    val spannableString = SpannableString(textA)
                    var right=0     //统计正确的字数

                    // position is captured when the row is bound, so writes go to that index of
                    // typingCurrentList, not to the list the adapter holds.
                    typingCurrentList[position].content_writing=textB
                    typingCurrentList[position].length_writing=textB.length

                    //循环范围取文本B是因为文本B是当前的修改后长度的数值
                    for (i in textB.indices) {
                        // textA[i] stays in range because the length filter keeps textB no longer
                        // than textA. For example, with target "abc" and input "abx", a and b turn
                        // green, c turns red, and right ends at 2.
                        if (textB[i] != textA[i]) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.RED), i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#009806")), i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            right++
                        }
                    }
                    typingCurrentList[position].length_right=right
                    // Only letters that have been typed get a colour; the rest of the target keeps
                    // its default colour.
                    tvContentShow.text = spannableString

                    // Called after every change, including deletions, with rlItem as the view, so
                    // the listener can read the updated counts.
                    mItemClickListener.itemClick(rlItem, position, entity)
                }
            }.also { etContentWriting.tag = it })
        }
    }
}
