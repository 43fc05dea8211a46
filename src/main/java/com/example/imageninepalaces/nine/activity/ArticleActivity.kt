/*
 * Shows a fixed list of articles in a vertical list: the view binding supplies the RecyclerView,
 * and initView gives it a linear layout, the lazily built adapter and the basexA0ArticlesNew data.
 */
package com.example.imageninepalaces.nine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.example.imageninepalaces.nine.adapter.BasexA0ArticleAdapter
import com.example.imageninepalaces.nine.data.basexA0ArticlesNew
import com.example.imageninepalaces.nine.databinding.ActivityArticleBinding
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity

class ArticleActivity : BaseViewModelActivity<ActivityArticleBinding, BaseViewModel>() {
    private val articleAdapter by lazy { BasexA0ArticleAdapter() }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityArticleBinding {
        return ActivityArticleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.rvList03.layoutManager = LinearLayoutManager(this)
        binding.rvList03.adapter = articleAdapter
        // The article list is handed over as a fresh mutable copy, so the adapter never holds
        // basexA0ArticlesNew itself.
        articleAdapter.refreshData(basexA0ArticlesNew.toMutableList())
    }
}
