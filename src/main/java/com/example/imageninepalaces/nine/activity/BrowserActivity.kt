/*
 * Shows a web page in an in-app browser screen opened with a URL, mirroring load progress and page
 * title in a progress bar and title bar. start packs the URL, a privacy flag and a tag into the
 * Intent; onCreate reads them back, initView wires the listeners, and initData shows the loading
 * state, installs both clients and loads the URL. The view client's callbacks then switch between
 * the progress bar, the error state with a retry and the completed state. The tag picks which
 * element-hiding script onPageFinished injects, and the back key walks the web history before
 * leaving the screen.
 */
package com.example.imageninepalaces.nine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.R
import com.evraria.lib_base.listener.BundleAction
import com.evraria.lib_base.webView.BrowserView
import com.evraria.lib_base.webView.HandlerAction
import com.evraria.lib_base.webView.StatusAction
import com.evraria.lib_base.webView.StatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class BrowserActivity : AppCompatActivity(), StatusAction, OnRefreshListener,HandlerAction,
    BundleAction {

    companion object {
        const val INTENT_KEY_IN_URL = "INTENT_KEY_IN_URL"
        const val INTENT_KEY_IS_PRIVACY = "INTENT_KEY_IS_PRIVACY"

        /**
         * An empty url returns without launching anything. The default tagValue equals the field
         * default of tag. FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because
         * starting an activity from such a context needs a task to start it in.
         */
        fun start(context: Context, url: String, isPrivacy: Boolean = false,tagValue :String="钢琴") {
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(INTENT_KEY_IN_URL, url)
            intent.putExtra(INTENT_KEY_IS_PRIVACY, isPrivacy)
            intent.putExtra("tag", tagValue)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before initData passes it to loadUrl, so it is initialised before any read.
     */
    private lateinit var webUrl: String
    private var privacyData: String? = null   //隐私协议


    /**
     * Chooses the injected script in onPageFinished; onCreate replaces this default with the "tag"
     * extra.
     */
    private var tag : String = "钢琴"
    //声明一个下拉刷新对象
    private val refreshLayout: SmartRefreshLayout by lazy {
        findViewById(R.id.sl_browser_refresh)
    }
    //Web加载进度条
    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.pb_browser_progress)
    }
    //显示Web浏览器对象
    private val browserView: BrowserView by lazy {
        findViewById(R.id.wv_browser_view)
    }
    //加载状态布局
    private val hintLayout: StatusLayout by lazy {
        findViewById(R.id.hl_browser_hint)
    }
    // 标题栏功能
    private val titleBar: TitleBar by lazy {
        findViewById(R.id.titleBar)
    }

    override fun getBundle(): Bundle? {
        return intent.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        // getString reads from getBundle(), the Intent extras; start always puts both keys, so
        // launches through start never hit the non-null assertions.
        webUrl = getString(INTENT_KEY_IN_URL)!!
        tag = getString("tag")!!
        initView()
        initData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        browserView.setLifecycleOwner(this)
        refreshLayout.setOnRefreshListener(this)
        // 获取TitleBar
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })

        // Swipe-to-refresh is switched off just after the listener is set, so onRefresh does not
        // fire from a pull while it stays disabled.
        refreshLayout.setEnableRefresh(false)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The loading state shown here is later replaced by showComplete in onPageFinished or by
        // showError in onReceivedError.
        showLoading()
        browserView.setBrowserViewClient(AppBrowserViewClient())
        browserView.setBrowserChromeClient(AppBrowserChromeClient(browserView))
        browserView.loadUrl(webUrl)

    }

    override fun getStatusLayout(): StatusLayout {
        return hintLayout
    }

    /**
     * [BrowserView.BrowserChromeClient] Web 界面处理类
     *
     * @param view 浏览器对象
     */
    private inner class AppBrowserChromeClient(view: BrowserView) :
        BrowserView.BrowserChromeClient(view) {
        override fun onReceivedTitle(view: WebView, title: String?) {
            // A null title keeps whatever title the bar already shows.
            if (title == null) return
            titleBar.title = title
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.progress = newProgress
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            // 不需要
        }
    }

    /**
     * [BrowserView.BrowserViewClient] 浏览器界面处理类
     */

    inner class AppBrowserViewClient : BrowserView.BrowserViewClient() {

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // The error state is posted rather than shown inline, and its retry action calls
            // reload, the same path the refresh listener uses.
            post {
                showError(this@BrowserActivity) { reload() }
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {

            // Only two tags have scripts; any other tag, including the launch default, injects
            // nothing and goes straight to hiding the progress bar.
            when (tag) {
                "测试" -> {
                    updateViewPageTest(view)
                }
                "默认" -> {

                }
                "pianoabrsm" -> {
                    updateViewPageInPianoabrsm(view)
                }
            }

            // Runs for every finished page whatever the tag, so progress, refresh and status
            // always settle here.
            progressBar.visibility = View.GONE
            //完成刷新
            refreshLayout.finishRefresh()
            showComplete()
        }
        /**
         * Each step first defines a named function through a javascript: URL and then calls it. A
         * selector that matches nothing makes querySelector return null, so that function stops at
         * that statement and the later elements in it are left visible.
         */
        private fun updateViewPageTest(view: WebView) {
            //去广告条
            view.loadUrl("javascript:" +
                    "function hideElement01(){ document.querySelector('.ymwContentPageWrap .ymwBootDownload').style.display='none';" +
                    "document.querySelector('.gameCard').style.display='none';" +
                    "document.querySelector('button.gsTgWapConBdshareTop').style.display='none';" +
                    "document.querySelector('section.ymw-rel-list').style.display='none';" +
                    "document.querySelector('section.ymw-hot-h5-game.ymw-aside-box.ymw-rel-mgame').style.display='none';" +
                    "document.querySelector('footer.ymw-footer').style.display='none';}");
            view.loadUrl("javascript:hideElement01();");
            view.loadUrl("javascript:" +
                    "function hideElement02(){ document.querySelector('.gs_ccs_solve').style.display='none';" +
                    "document.querySelector('.ymwContentInfo').style.display='none';}");
            view.loadUrl("javascript:hideElement02();");

            // Runs hideElement01 and hideElement02 again on a later message, after the synchronous
            // loads above have been queued.
            post {
                view.evaluateJavascript("javascript:hideElement01();hideElement02();", null);
            }
        }
        /**
         * 这里可以广泛修改广告
         */
        private fun updateViewPageInPianoabrsm(view: WebView) {
            //去广告条
            view.loadUrl("javascript:" +
                    "function hideElement(){ document.querySelector('.header-nav').style.display='none';" +
                    "document.querySelector('footer.mt-auto').style.display='none';}");
            view.loadUrl("javascript:hideElement();");

            // The same function is called once more from a posted message, a second pass after the
            // two loadUrl calls above.
            post {
                view.evaluateJavascript("javascript:hideElement();", null);
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the web view has history, back goes to the previous page and the key is consumed;
        // with no history the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 刷新当前页面
     */
    internal fun reload() {
        browserView.reload()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }
}
