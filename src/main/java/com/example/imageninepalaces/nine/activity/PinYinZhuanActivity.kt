/*
 * Converts typed Chinese text to pinyin with StringUtils.getPinyin, shows the result with a copy
 * button and saves each conversion as a MapData row through mapDataViewModel. History shares
 * storage with other records, so each row is tagged with a fixed note string and the observer
 * keeps only rows that carry that tag. The history list is driven by the observed query, so a
 * conversion updates it without touching historyAdapter directly. Tapping a history row refills
 * the input and the result without converting or saving again.
 */
package com.example.imageninepalaces.nine.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.example.imageninepalaces.nine.adapter.BasexC0HistoryAdapterNew
import com.example.imageninepalaces.nine.databinding.ActivityZhuanPinBinding
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.example.imageninepalaces.nine.util.StringUtils
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

class PinYinZhuanActivity :
    BaseViewModelActivity<ActivityZhuanPinBinding, BaseViewModel>() {
    private val historyAdapter by lazy { BasexC0HistoryAdapterNew() }
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityZhuanPinBinding {
        return ActivityZhuanPinBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The result panel stays hidden until a conversion runs or a history item is picked.
        binding.llResult.visibility = View.GONE

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This only recolours the convert label to hint whether a click will do anything,
                // and a click on empty input still runs, though it only hides the result.
                if (binding.etContent.text.toString().isEmpty()) {
                    binding.tvZhuanhuan.setTextColor(Color.parseColor("#C5C5C5"))
                } else {
                    binding.tvZhuanhuan.setTextColor(Color.parseColor("#2196F3"))
                }
            }

        })

        binding.rlZhuanhuan.setOnClickListener {
            // Empty input hides any earlier result instead of converting.
            if (binding.etContent.text.toString().isEmpty()) {
                binding.llResult.visibility = View.GONE
                return@setOnClickListener
            }
            val content = binding.etContent.text.toString()
            val result = StringUtils.getPinyin(content)
            binding.tvResult.text = result
            binding.llResult.visibility = View.VISIBLE
            // The note string must match the filter in the observer below, or saved entries would
            // never appear in the history list.
            mapDataViewModel.insert(MapData(content, result, "汉字转拼音[历史记录]"))
        }

        binding.ivCopy.setOnClickListener {
            ClipboardUtils.copyText(binding.tvResult.text.toString())
            toastShort("已复制")
        }
        binding.rvListHistory.layoutManager = LinearLayoutManager(this)
        binding.rvListHistory.adapter = historyAdapter

        mapDataViewModel.selectAll().observe(this) {
            // Rows from other features in the same table are dropped by their note, and sorting
            // puts the largest ids first, while a list of zero or one rows is left as it is.
            val list = it.filter { it.mapNote == "汉字转拼音[历史记录]" }.toMutableList()
            if (list.size > 1) {
                list.sortByDescending { it.id }
            }
            historyAdapter.refreshData(list)
            // An empty filtered list hides the history area entirely.
            binding.rvListHistory.visibility = if (list.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        historyAdapter.setOnListClickListener(object :
            BaseRvAdapter.OnListClickListener<MapData> {
            override fun itemClick(view: View, position: Int, data: MapData) {
                // Restores the stored source text and result directly, and nothing is inserted, so
                // picking an entry again adds no duplicate row, though setText still fires the
                // watcher's recolouring.
                binding.etContent.setText(Editable.Factory.getInstance().newEditable(data.mapKey))
                binding.tvResult.text = data.mapValue
                binding.llResult.visibility = View.VISIBLE
            }
        })
    }


}
