/*
 * A translation screen: the user picks a source and a target language from the shared
 * languageList, types text and sends it to a remote translation API, then sees the result and can
 * copy it. Each successful result is stored through fanyiViewModel, whose observed history list
 * feeds the history adapter. The two language fields are shared, mutable state. The swap button,
 * the selection dialog, history clicks and every API response all rewrite them and update the
 * matching labels.
 */
package com.example.imageninepalaces.nine.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.imageninepalaces.nine.R
import com.example.imageninepalaces.nine.data.LanguageEntity
import com.example.imageninepalaces.nine.data.languageList
import com.example.imageninepalaces.nine.databinding.ActivityTransBinding
import com.example.imageninepalaces.nine.room.FanyiData
import com.example.imageninepalaces.nine.room.fanyiViewModel
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_network.discory.DefaultObserver
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.adapter.BasexC0HistoryAdapter
import com.evraria.module_main.adapter.BasexC0LanguageAdapter
import com.evraria.module_main.api.APIService
import com.evraria.module_main.api.ResultFanyi
import com.evraria.module_main.api.TBaseRequestEntity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransActivity : BaseViewModelActivity<ActivityTransBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun createViewBinding(): ActivityTransBinding {
        return ActivityTransBinding.inflate(layoutInflater)
    }

    /**
     * Starts at the first entry of languageList. The target dialog drops that first entry, so only
     * the source side can hold it.
     */
    var languageFrom: LanguageEntity = languageList[0]  // 翻译前语言
    /**
     * Reads index 9, so languageList needs at least ten entries or this field throws when the
     * activity is created.
     */
    var languageTo: LanguageEntity = languageList[9]    // 翻译后语言

    private val historyAdapter by lazy { BasexC0HistoryAdapter() }

    override fun initView() {
        binding.rlFrom.setOnClickListener {
            showLanguageSelect(true)
        }

        binding.ivChange.setOnClickListener {
            // A source of "auto" would land in the target slot after a swap, which the target
            // dialog never offers, so the button does nothing in that case.
            if (languageFrom.code == "auto") return@setOnClickListener
            val temp = languageTo
            languageTo = languageFrom
            languageFrom = temp
            binding.tvFrom.text = languageFrom.name
            binding.tvTo.text = languageTo.name
        }

        binding.rlTo.setOnClickListener {
            showLanguageSelect(false)
        }

        // The result panel stays hidden until a successful response shows it.
        binding.llResult.visibility = View.GONE
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the color changes (grey when empty, blue otherwise). The click handler below
            // repeats the emptiness check itself.
            override fun afterTextChanged(s: Editable?) {
                // 翻译按钮状态监听
                binding.tvFanyi.setTextColor(Color.parseColor(if (binding.etContent.text.toString().isEmpty()) "#C5C5C5" else "#2196F3"))
            }
        })
        binding.cardTranslation.setOnClickListener {
            // Empty input hides any earlier result instead of sending a request.
            if (binding.etContent.text.toString().isEmpty()) {
                binding.llResult.visibility = View.GONE
                return@setOnClickListener
            }
            // Only the target code is sent. The source language comes back in the response and
            // replaces languageFrom there.
            sendRequestFanyi(binding.etContent.text.toString(), languageTo.code)
        }

        binding.ivCopy.setOnClickListener {
            ClipboardUtils.copyText(binding.tvResult.text.toString())
            toastShort("已复制")
        }

        binding.rvListHistory.layoutManager = LinearLayoutManager(this)
        binding.rvListHistory.adapter = historyAdapter
        // The observer runs again after each insert or delete, including those made by
        // sendRequestFanyi, so the list refreshes without manual calls.
        val data = fanyiViewModel.selectAll()
        data.observe(this, Observer {
            val mData = it.toMutableList()
            // Rows are ordered by id from highest to lowest. A list of zero or one row is passed
            // on unsorted.
            if (mData.size > 1)
                mData.sortByDescending { item ->
                    item.id
                }
            historyAdapter.refreshData(mData)
            // With no stored rows the history list is hidden entirely.
            binding.rvListHistory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        })

        historyAdapter.setOnListClickListener(object : BaseRvAdapter.OnListClickListener<FanyiData> {
            // Restores the item's languages and source text, then translates again. Passing the
            // item's id makes the success handler delete the old row before inserting the new one,
            // so the history gains no duplicate.
            override fun itemClick(view: View, position: Int, data: FanyiData) {
                // A stored language code that is not in languageList keeps the current choice.
                languageFrom = languageList.firstOrNull { it.code == data.from } ?: languageFrom
                languageTo = languageList.firstOrNull { it.code == data.to } ?: languageTo
                binding.tvFrom.text = languageFrom.name
                binding.tvTo.text = languageTo.name
                binding.etContent.setText(
                    Editable.Factory.getInstance().newEditable(data.src)
                )
                sendRequestFanyi(data.src, data.to, data.id)
            }
        })
    }

    /**
     * isLanguageFrom decides which field and label the picked entry writes. The source list is the
     * full languageList, while the target list drops its first entry.
     */
    private fun showLanguageSelect(isLanguageFrom: Boolean) {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_basex_c0_language_select) {
                @SuppressLint("CutPasteId")
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<RecyclerView>(R.id.rv_list).let { view ->
                        val languageAdapter by lazy { BasexC0LanguageAdapter() }
                        view.layoutManager = LinearLayoutManager(this@TransActivity)
                        view.adapter = languageAdapter
                        val data = (if (isLanguageFrom) languageList
                        else languageList.drop(1))
                            .toMutableList()
                        languageAdapter.refreshData(data)
                        languageAdapter.setOnListClickListener(object :
                            BaseRvAdapter.OnListClickListener<LanguageEntity> {
                            override fun itemClick(view: View, position: Int, data: LanguageEntity) {
                                if (isLanguageFrom) {
                                    languageFrom = data
                                    binding.tvFrom.text = data.name
                                    // Choosing "auto" switches to the other swap icon, matching
                                    // the swap button's refusal to act while the source is "auto".
                                    binding.ivChange.setImageResource(if (data.code == "auto") R.drawable.basex_c0_icon_change_null else R.drawable.basex_c0_icon_change)
                                } else {
                                    languageTo = data
                                    binding.tvTo.text = data.name
                                }
                                dialog.dismiss()
                            }
                        })
                    }
                }
            })
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setMaskColor(Color.parseColor("#4D000000"))
            .setHeight((ScreenUtils.getAppScreenHeight() * 0.5).toInt())
            .show(this)
    }

    /**
     * 翻译请求
     */
    private fun sendRequestFanyi(text: String, to: String, deleteId: Int = -1) {
        // A new Retrofit service is built for every call. The request runs on the io scheduler and
        // the callbacks run on the main thread, so they can touch views directly.
        RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com")
            .build().create(APIService::class.java)
            .sendRequestFanyi(text, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultObserver<TBaseRequestEntity<ResultFanyi>>() {
                override fun onSuccess(response: TBaseRequestEntity<ResultFanyi>) {
                    // A non-200 code inside the body counts as failure: its message is shown, and
                    // nothing is displayed or stored.
                    if (response.code != 200) {
                        toastShort(response.msg)
                        return
                    }
                    val result = response.result
                    // The response's source code replaces languageFrom only when it matches an
                    // entry in languageList. Otherwise the current choice stays.
                    languageList.firstOrNull { it.code == result.from }?.let { item ->
                        languageFrom = item
                        binding.tvFrom.text = item.name
                    }

                    binding.tvResult.text = result.dst
                    // The regular swap icon is restored after every successful translation.
                    binding.ivChange.setImageResource(R.drawable.basex_c0_icon_change)
                    binding.llResult.visibility = View.VISIBLE
                    // The default -1 marks a new translation, so no row is deleted. A history
                    // re-run removes its old row before the insert below.
                    if (deleteId != -1) fanyiViewModel.delete(deleteId)
                    fanyiViewModel.insert(
                        FanyiData(
                            from = result.from,
                            to = result.to,
                            src = result.src,
                            dst = result.dst,
                            id = -1
                        )
                    )
                }

                // On a transport error only the message is shown. The result panel and the history
                // stay as they were.
                override fun onError(message: String?) {
                    toastShort(message)
                }
            })
    }
}
