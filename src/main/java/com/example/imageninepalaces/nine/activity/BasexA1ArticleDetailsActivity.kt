/*
 * Shows one article from basexA0ArticlesNew for reading and lets the user translate parts of it.
 * The English body is split into word and punctuation tokens, which are laid out in a flexbox
 * list. Tapping a token, the English title or the date highlights it and translates it. Selection
 * is held in two private flags (title, date) and the shared top-level position_key (token), and
 * each tap handler clears the other two kinds first, so at most one thing is highlighted. Title
 * and token taps go through sendRequestFanyi, whose result opens showFanyiResultDialog.
 */
package com.example.imageninepalaces.nine.activity

import android.graphics.Color
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.example.imageninepalaces.nine.R
import com.example.imageninepalaces.nine.adapter.BasexA1WordReadAdapter
import com.example.imageninepalaces.nine.data.basexA0ArticlesNew
import com.example.imageninepalaces.nine.data.languageList
import com.example.imageninepalaces.nine.data.position_key
import com.example.imageninepalaces.nine.data.show_tips
import com.example.imageninepalaces.nine.databinding.ActivityBasexA1ArticleDetailsBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.evraria.lib_base.entity.EventEntity
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.api.APIService
import com.evraria.module_main.api.ResultFanyi
import com.evraria.module_main.api.TBaseRequestEntity
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class BasexA1ArticleDetailsActivity : BaseViewModelActivity<ActivityBasexA1ArticleDetailsBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityBasexA1ArticleDetailsBinding {
        return ActivityBasexA1ArticleDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the whole screen. If the article cannot be resolved it calls finish() and returns
     * early, so no listeners are attached and the word list is never filled.
     */
    override fun initView() {
        // The tips banner follows the shared show_tips value, so dismissing it once hides it for
        // every later opening that reads the same value.
        if (show_tips) {
            binding.rlTips.visibility = View.VISIBLE
        } else {
            binding.rlTips.visibility = View.GONE
        }
        binding.ivShowTip.setOnClickListener {
            show_tips = false
            binding.rlTips.visibility = View.GONE
        }

        // 显示当前日期
        val currentDate = LocalDate.now()
        // Locale.US forces English month names. The pattern gives the full month name, a dot, a
        // two-digit day, a middle dot and the four-digit year.
        val formatter = DateTimeFormatter.ofPattern("MMMM.dd · yyyy", Locale.US)
        binding.tvDate.text = currentDate.format(formatter)

        // 获取文章ID
        val articleId = getInt("article_id", -1)
        val article = basexA0ArticlesNew.firstOrNull { it.article_id == articleId }
        // -1 is the default used when no id was passed, and an id with no matching article is
        // handled the same way.
        if (articleId == -1 || article == null) {
            finish()
            return
        }

        binding.ivImage.setImageResource(article.image_rid)
        binding.tvTitleEn.text = article.title_en
        binding.tvTitleZh.text = article.title_zh
        binding.tvContentZh.text = article.content_zh

        // The Chinese title and body start hidden and are shown only while the cbFanyi checkbox is
        // checked.
        binding.tvTitleZh.visibility = View.GONE
        binding.tvContentZh.visibility = View.GONE
        binding.cbFanyi.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvTitleZh.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.tvContentZh.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Clears any selected token and title, then toggles the date highlight. The translation
        // page opens only when the tap turns the highlight on.
        binding.tvDate.setOnClickListener {
            position_key = -1
            wordAdapter.notifyDataSetChanged()

            isClickTitle = false
            binding.tvTitleEn.setBackgroundColor(Color.TRANSPARENT)
            if (isClickDate) {
                isClickDate = false
                binding.tvDate.setBackgroundColor(Color.TRANSPARENT)
            } else {
                isClickDate = true
                binding.tvDate.setBackgroundColor(Color.parseColor("#FFE4DB"))
                // The formatted date text is appended after the en/zh part of the URL, so the page
                // opens with that text as the English source.
                val url = "https://fanyi.baidu.com/#en/zh/${binding.tvDate.text}"
                BrowserActivity.start(this@BasexA1ArticleDetailsActivity, url, true, "百度翻译")
            }
        }
        // Mirrors the date handler: it clears the token and date selection and toggles the title
        // highlight. A request is sent only when the highlight is switched on.
        binding.tvTitleEn.setOnClickListener {
            position_key = -1
            wordAdapter.notifyDataSetChanged()

            isClickDate = false
            binding.tvDate.setBackgroundColor(Color.TRANSPARENT)
            if (isClickTitle) {
                isClickTitle = false
                binding.tvTitleEn.setBackgroundColor(Color.TRANSPARENT)
            } else {
                isClickTitle = true
                binding.tvTitleEn.setBackgroundColor(Color.parseColor("#FFE4DB"))
                sendRequestFanyi(
                    binding.tvTitleEn.text.toString(),
                    object : RequestCallback<ResultFanyi> {
                        override fun onSuccess(response: ResultFanyi) {
                            showFanyiResultDialog(response)
                        }
                    })
            }
        }

        // FlexboxLayoutManager wraps the tokens like running text, so the token list reads as a
        // paragraph.
        binding.rvList.layoutManager = FlexboxLayoutManager(this)
        binding.rvList.adapter = wordAdapter
        // Each match is either a run of word characters, apostrophes and hyphens, or a single
        // non-word character. For example, "It's fine." gives "It's", " ", "fine", ".". Spaces and
        // punctuation become their own items, so the layout keeps the original spacing.
        val pattern = Pattern.compile("(\\b[\\w'-]+\\b|\\W)")
        val matcher = pattern.matcher(article.content_en)
        val wordList = mutableListOf<String>()
        while (matcher.find()) {
            wordList.add(matcher.group())
        }
        wordAdapter.refreshData(wordList)
        wordAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<String> {
            // Tapping a new token selects it. Tapping the selected one again clears the selection.
            // For example, with position_key 3, tapping 3 sets it to -1 with no request, while
            // tapping 5 sets it to 5 and translates data.
            override fun itemClick(view: View, position: Int, data: String) {
                isClickDate = false
                binding.tvDate.setBackgroundColor(Color.TRANSPARENT)
                isClickTitle = false
                binding.tvTitleEn.setBackgroundColor(Color.TRANSPARENT)
                if (position_key != position) {
                    position_key = position
                    binding.tvDate.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvTitleEn.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    position_key = -1
                }
                // Redraws every item because the selection lives in the shared position_key, not
                // in the adapter's data.
                wordAdapter.notifyDataSetChanged()

                if (position_key == position) {
                    sendRequestFanyi(data, object : RequestCallback<ResultFanyi> {
                        override fun onSuccess(response: ResultFanyi) {
                            showFanyiResultDialog(response)
                        }
                    })
                }
            }
        })
    }

    /**
     * Builds a new Retrofit client on each call. The request runs on the io scheduler and the
     * result is delivered on the main thread, so callbacks can touch views. The target language
     * defaults to "zh".
     */
    private fun sendRequestFanyi(
        text: String,
        callback: RequestCallback<ResultFanyi>,
        to: String = "zh"
    ) {
        RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com")
            .build()
            .create(APIService::class.java)
            .sendRequestFanyi(text, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<TBaseRequestEntity<ResultFanyi>>() {
                override fun onSuccess(response: TBaseRequestEntity<ResultFanyi>) {
                    // Only a body code of 200 reaches the callback. Any other code shows the
                    // server's msg as a toast, and transport errors show their message the same
                    // way.
                    if (response.code != 200) {
                        toastShort(response.msg)
                    } else {
                        callback.onSuccess(response.result)
                    }
                }

                override fun onError(message: String) {
                    toastShort(message)
                }
            })
    }

    /**
     * Shows a bottom dialog with the source text, both language names and the translation. The
     * source is also placed in an editable field, so the user can change it and translate again.
     */
    fun showFanyiResultDialog(result: ResultFanyi) {
        BottomDialog("即时翻译", "", object : OnBindView<BottomDialog>(
            R.layout.dialog_basex_a1_fanyi_result
        ) {
            override fun onBind(dialog: BottomDialog, v: View) {
                // Shadows the parameter with a var, so a re-translation replaces it and the copy
                // buttons below then use the latest result.
                var result = result
                val et_translation = v.findViewById<EditText>(R.id.et_translation)
                val ll_enter = v.findViewById<LinearLayout>(R.id.ll_enter)
                val ll_copy = v.findViewById<LinearLayout>(R.id.ll_copy)
                val tv_change_language = v.findViewById<TextView>(R.id.tv_change_language)
                val tv_src = v.findViewById<TextView>(R.id.tv_src)
                val tv_from = v.findViewById<TextView>(R.id.tv_from)
                val tv_to = v.findViewById<TextView>(R.id.tv_to)
                val tv_dst = v.findViewById<TextView>(R.id.tv_dst)
                et_translation.text = Editable.Factory.getInstance().newEditable(result.src)
                tv_src.text = result.src
                // The from and to codes are looked up in languageList to display their names.
                tv_from.text = languageList.firstOrNull { it.code == result.from }!!.name
                tv_to.text = languageList.firstOrNull { it.code == result.to }!!.name
                tv_dst.text = result.dst

                // Copies the source text, closes both the dialog and this activity, and posts an
                // EventEntity with code 200 on the default EventBus for whatever subscriber
                // handles the online translation.
                tv_change_language.setOnClickListener {
                    ClipboardUtils.copyText(result.src)
                    toastShort("已将\"${result.src}\"复制到剪贴板")
                    dialog.dismiss()
                    finish()
                    EventBus.getDefault().post(EventEntity(200, "", "在线翻译"))
                }
                // Empty input is rejected with a toast. Otherwise the edited text is sent, and on
                // success the shown fields and result are replaced in place without reopening the
                // dialog.
                ll_enter.setOnClickListener {
                    if (et_translation.text.toString().isEmpty()) {
                        toastShort("翻译内容不能为空")
                    } else {
                        sendRequestFanyi(
                            et_translation.text.toString(),
                            object : RequestCallback<ResultFanyi> {
                                override fun onSuccess(responseResult: ResultFanyi) {
                                    result = responseResult
                                    tv_src.text = result.src
                                    tv_from.text =
                                        languageList.firstOrNull { it.code == result.from }!!.name
                                    tv_to.text =
                                        languageList.firstOrNull { it.code == result.to }!!.name
                                    tv_dst.text = result.dst
                                }
                            })
                    }
                }
                // Copies the translation from the latest result, including one produced by
                // re-translating in the dialog.
                ll_copy.setOnClickListener {
                    ClipboardUtils.copyText(result.dst)
                    toastShort("已复制到剪贴板")
                }
            }

        }).show()
    }

    /**
     * Created on first access in initView, when it is attached to the list and filled with tokens.
     */
    private val wordAdapter by lazy { BasexA1WordReadAdapter() }
    /**
     * Toggle flags for the title and date highlights. Every tap handler resets the flag it does
     * not own.
     */
    private var isClickTitle = false
    private var isClickDate = false
    /**
     * position_key is shared beyond this activity, so it is reset here. Otherwise a later screen
     * would open with a stale token still selected.
     */
    override fun onDestroy() {
        position_key = -1
        super.onDestroy()
    }

    /**
     * Carries only the success case. Failures are already shown as toasts inside sendRequestFanyi,
     * so callers never see them.
     */
    interface RequestCallback<T> {
        fun onSuccess(response: T)
    }
}
