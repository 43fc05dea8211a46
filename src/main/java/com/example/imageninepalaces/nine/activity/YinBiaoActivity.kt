/*
 * Loads a bundled JSON asset of phonetic entries and shows them as a list. initView reads the
 * asset as text, parses it with Gson into a list of TaiYin, and passes a mutable copy to the
 * adapter. The adapter is built lazily on binding.twoRy, starting from an empty list, and fills
 * each row's three text views from one entry.
 */
package com.example.imageninepalaces.nine.activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.example.imageninepalaces.nine.data.TaiYin
import com.example.imageninepalaces.nine.databinding.ActivityYinBiaoBinding
import com.example.imageninepalaces.nine.databinding.ItemTaiYinBinding
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter

class YinBiaoActivity : BaseViewModelActivity<ActivityYinBiaoBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityYinBiaoBinding {
        return ActivityYinBiaoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val json = ResourceUtils.readAssets2String("泰语音标.json")

        //data class  自定义类的集合 泛型  数组
        val list = GsonUtils.fromJson<List<TaiYin>>(json, GsonUtils.getListType(TaiYin::class.java))

        // Reading taiYinAdapter here creates it on first access, so the view binding must already
        // be inflated by the time initView runs.
        taiYinAdapter.refreshData(list.toMutableList())

    }
    private val taiYinAdapter by lazy {
        binding.twoRy.bindAdapter<TaiYin, ItemTaiYinBinding>(this, mutableListOf()) {
            onBindView { adapterBinding, itemData, _, _ ->
                adapterBinding.zi.text = itemData.word
                // Each row joins two fields into one labelled line, so a null field shows up as
                // the text "null".
                adapterBinding.twoText.text = "国际音标：${itemData.yinbiao} ；中文拼音：${itemData.pinyin} ；"
                adapterBinding.twoShi.text = "辅音：${itemData.bihua}辅音 ；音标词汇：${itemData.shi} ；"
            }
        }
    }

}
