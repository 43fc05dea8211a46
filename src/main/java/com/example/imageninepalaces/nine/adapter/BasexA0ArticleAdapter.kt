/*
 * Binds article cards in a RecyclerView. For each card it sets the image, Chinese title and
 * English content, plus a heat figure built by getRandomNumber from today's date, a fixed key and
 * the article id. Tapping the card opens BasexA1ArticleDetailsActivity and passes the article id
 * as the "article_id" extra.
 */
package com.example.imageninepalaces.nine.adapter

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.example.imageninepalaces.nine.activity.BasexA1ArticleDetailsActivity
import com.example.imageninepalaces.nine.data.EnglishArticle
import com.example.imageninepalaces.nine.databinding.ItemBasexA0ArticleElementBinding
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.module_video.videoUtils.getRandomNumber
import java.time.LocalDate

class BasexA0ArticleAdapter :
    BaseRvAdapter<EnglishArticle, ItemBasexA0ArticleElementBinding>() {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): ItemBasexA0ArticleElementBinding {
        return ItemBasexA0ArticleElementBinding.inflate(from, parent, false)
    }
    /**
     * LocalDate is only available from API 26, so this binding needs Android O or later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun bindView(
        binding: ItemBasexA0ArticleElementBinding,
        entity: EnglishArticle,
        position: Int
    ) {
        //日期处理：
        val today = LocalDate.now() // 获取当前日期
        val year = today.year        // 获取年份
        // monthValue is 1-based, so January is 1; the value passed on is month + 1, which gives 2
        // for January.
        val month = today.monthValue  // 获取月份
        val dayOfMonth = today.dayOfMonth // 获取月中的日
        val key = "热度"
        val articleId = entity.article_id
        // The inputs are today's date parts, the key, the article id, and 1000 and 9999 as the
        // last two arguments. On a given day, an article's figure depends only on what
        // getRandomNumber does with these.
        val randomNumber = getRandomNumber(year, month + 1, dayOfMonth, key, articleId, 1000, 9999)

        binding.sivImage.setImageResource(entity.image_rid)
        binding.tvTitle.text = entity.title_zh
        binding.tvContent.text = entity.content_en
        binding.tvReadCount.text = "热度: $randomNumber"

        // The fast-click listener handles repeated taps, and the extra carries the same article_id
        // that fed the heat figure.
        binding.rlItem.setOnFastClickListener {
            context.startActivity(
                Intent(context, BasexA1ArticleDetailsActivity::class.java)
                    .putExtra("article_id", entity.article_id)
            )
        }

    }
}
