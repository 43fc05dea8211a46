/*
 * Lays one full-size TextView over the content children and switches it between the loading text,
 * hidden and the error text. Every show call sets the text and click action and then raises the
 * hint above the children. A retry click passes through showLoading before running the caller's
 * block.
 */
package com.evraria.lib_base.webView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * 状态布局: 盖在内容 (子 View) 之上的一层提示. 加载中显示 "加载中...", 完成时不显示,
 * 出错时显示 "加载失败，点击重试", 点击后重新进入加载中并执行重试.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 提示层; 第一次用到时加到最上面 (XML 里的内容子 View 在构造之后才加入). */
    private val hintView: TextView by lazy {
        TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 15f
            setTextColor(Color.GRAY)
            setBackgroundColor(Color.WHITE)
            // 可点击, 以免点击穿透到下面的内容
            isClickable = true
            visibility = View.GONE
        }.also {
            // It is added last at first use, but show still calls bringToFront because children
            // added later would otherwise cover it.
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun showLoading() {
        show(LOADING_TEXT, null)
    }

    fun showComplete() {
        // Clears the retry action so a hidden hint left over from an error cannot retry.
        hintView.setOnClickListener(null)
        hintView.visibility = View.GONE
    }

    fun showError(retry: () -> Unit) {
        show(ERROR_TEXT) {
            // The loading text is shown before retry runs, so retry may switch straight to
            // complete or error.
            showLoading()
            retry()
        }
    }

    private fun show(text: String, onClick: (() -> Unit)?) {
        hintView.text = text
        // With a null listener the view stays clickable, so touches during loading still do not
        // reach the content.
        hintView.setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
        hintView.visibility = View.VISIBLE
        hintView.bringToFront()
    }

    companion object {
        const val LOADING_TEXT = "加载中..."
        const val ERROR_TEXT = "加载失败，点击重试"
    }
}
