/*
 * A WebView that applies its settings at construction and follows a LifecycleOwner once
 * setLifecycleOwner is called: resume and pause events are forwarded, and destroy tears the view
 * down. BrowserViewClient keeps only http and https navigation inside the view.
 * BrowserChromeClient is an empty base that holds the view for subclasses.
 */
package com.evraria.lib_base.webView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 浏览器 View: 开启 JavaScript 和 DOM 存储; 绑定 LifecycleOwner 后随其暂停、恢复、销毁.
 */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // 应用允许明文流量, https 页面里的 http 资源也照常加载
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /**
     * After ON_DESTROY the WebView is destroyed and must not be used again.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /** 跟随 owner 的生命周期 onResume / onPause, owner 销毁时销毁自己. */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        // LifecycleRegistry replays events up to the owner's current state, so a view attached to
        // a resumed owner gets ON_RESUME at once.
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        setWebViewClient(client)
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        setWebChromeClient(client)
    }

    private fun onDestroy() {
        // Loading is stopped before destroy so no page work is still running when the view is torn
        // down.
        stopLoading()
        destroy()
    }

    /**
     * 页面处理: http/https 链接在本 View 里打开; 其他协议 (如唤起某个 App 的链接) 不加载,
     * 以免出现 "net::ERR_UNKNOWN_URL_SCHEME" 错误页.
     */
    open class BrowserViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val scheme = request.url.scheme?.lowercase()
            return scheme != "http" && scheme != "https"
        }
    }

    /**
     * 浏览器界面处理 (标题、进度等由子类按需重写).
     */
    open class BrowserChromeClient(protected val webView: BrowserView) : WebChromeClient()
}
