/*
 * Tests for the English article list, the article details and word translation, and the in-app
 * browser. They run against a local TranslationServer whose base URL reaches the app through the
 * tianapi.baseUrl system property. The server and property are set before the main activity
 * launches and cleared after it is destroyed. list() and details() open fresh screens from the
 * main activity each time. getRandomNumber, which backs the heat labels, is also tested directly.
 */
package com.example.imageninepalaces.nine.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.webView.StatusLayout
import com.evraria.module_main.AppDriver
import com.evraria.module_main.AppDriver.click
import com.evraria.module_main.AppDriver.findText
import com.evraria.module_main.AppDriver.texts
import com.evraria.module_main.AppDriver.waitFor
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_video.videoUtils.getRandomNumber
import com.example.imageninepalaces.nine.R
import com.evraria.lib_base.R as LR
import com.example.imageninepalaces.nine.data.basexA0ArticlesNew
import com.example.imageninepalaces.nine.data.position_key
import com.hjq.bar.TitleBar
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.translation.TranslationServer

@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    private lateinit var server: HttpServer
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun start() {
        server = TranslationServer.start(0)
        // Port 0 lets the OS pick a free port, which is read back from the server's address.
        System.setProperty("tianapi.baseUrl", "http://127.0.0.1:${server.address.port}/")
        main = AppDriver.launchMain()
    }

    @After
    fun stop() {
        main.destroy()
        server.stop(0)
        System.clearProperty("tianapi.baseUrl")
    }

    private fun list() = AppDriver.openFromMain(main.get(), "英语文章", ArticleActivity::class.java).get()

    /**
     * row is a laid-out child of the list, not an adapter position.
     */
    private fun details(row: Int): BasexA1ArticleDetailsActivity {
        val list = list()
        click(list.findViewById<RecyclerView>(R.id.rv_list_03).getChildAt(row))
        return AppDriver.startNext(list, BasexA1ArticleDetailsActivity::class.java).get()
    }

    /**
     * Finds the word item by adapter position. The !! throws if that position is not laid out.
     */
    private fun word(a: Activity, i: Int): View {
        AppDriver.idle(50)
        return a.findViewById<RecyclerView>(R.id.rv_list).layoutManager!!.findViewByPosition(i)!!
    }

    /**
     * Sends a full back press, key down followed by key up.
     */
    private fun back(a: Activity) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
        a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))
    }

    private fun View.tv(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Text of the clipboard's first item. The !! fails if nothing was copied.
     */
    private fun clip() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        .primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun job7_listShowsArticlesWithStableHeat() {
        val list = list()
        val t = texts(list)
        val heats = t.filter { it.startsWith("热度: ") }
        assertTrue(t.containsAll(listOf("清晨的集市", basexA0ArticlesNew[0].content_en, "学骑自行车")))
        // Every heat is a four-digit number, and opening the list again yields the same values, so
        // heats are derived rather than drawn afresh.
        assertTrue(heats.isNotEmpty() && heats.all { it.removePrefix("热度: ").toInt() in 1000..9999 })
        assertEquals(heats, texts(list()).filter { it.startsWith("热度: ") })
        click(list.findViewById<RecyclerView>(R.id.rv_list_03).getChildAt(1))
        val d = AppDriver.startNext(list, BasexA1ArticleDetailsActivity::class.java).get()
        assertTrue(texts(d).contains("Learning to Ride a Bike"))
    }

    @Test
    fun job8_detailsShowWordsAndToggleChinese() {
        val d = details(2)
        val t = texts(d)
        assertTrue(t.containsAll(listOf("A Rainy Afternoon", "rain ", "cat ")))
        assertFalse(t.contains("雨天的午后"))
        d.findViewById<View>(R.id.cb_fanyi).performClick()
        assertTrue(texts(d).containsAll(listOf("雨天的午后", basexA0ArticlesNew[2].content_zh)))
        d.findViewById<View>(R.id.cb_fanyi).performClick()
        assertFalse(texts(d).contains("雨天的午后"))
        // Both a missing article_id and article_id 42 make the details screen finish at once.
        listOf(Intent(), Intent().putExtra("article_id", 42)).forEach {
            val a = Robolectric.buildActivity(BasexA1ArticleDetailsActivity::class.java, it.setClass(d, BasexA1ArticleDetailsActivity::class.java)).setup().get()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun wordSplitOnlyWordsTapAndSelectionToggles() {
        val d = details(3)
        val root = d.window.decorView
        // Each word item's text ends with one extra character that is dropped. Joining the rest
        // rebuilds content_en, so spaces and punctuation are items of their own: "Sleep is not"
        // becomes Sleep, space, is, space, not.
        val items = (0 until d.findViewById<RecyclerView>(R.id.rv_list).childCount).map { word(d, it).tv(R.id.tv_word).dropLast(1) }
        assertEquals(basexA0ArticlesNew[3].content_en, items.joinToString(""))
        assertEquals(listOf("Sleep", " ", "is", " ", "not"), items.take(5))
        // Selecting word 2 sets position_key to 2, highlights it and shows its translation. A
        // second tap clears the selection to -1.
        click(word(d, 2))
        assertEquals(2, position_key)
        waitFor { findText(root, "是") != null }
        assertEquals(0xFFFFE4DB.toInt(), (word(d, 2).findViewById<View>(R.id.tv_word).background as ColorDrawable).color)
        click(word(d, 2))
        assertEquals(-1, position_key)
        val dot = items.indexOf(".")
        // The full stop and the space after it cannot be selected.
        click(word(d, dot)); click(word(d, dot + 1))
        assertEquals(-1, position_key)
        click(word(d, 4))
        assertEquals(4, position_key)
        // Tapping the English title clears the word selection, and the title text then appears in
        // a second view.
        click(d.findViewById(R.id.tv_title_en))
        assertEquals(-1, position_key)
        waitFor { texts(d).count { it == "Why We Need Sleep" } > 1 }
    }

    @Test
    fun job9_job10_translateWordEditCopyAndGoOnline() {
        val d = details(2)
        val root = d.window.decorView
        click(findText(root, "cat ")!!.parent as View)
        waitFor { findText(root, "猫") != null }
        // The panel shows the source word, the language pair and the stub server's translation.
        assertEquals(listOf("cat", "英语", "中文", "猫"), listOf(R.id.tv_src, R.id.tv_from, R.id.tv_to, R.id.tv_dst).map { root.tv(it) })
        val et = root.findViewById<EditText>(R.id.et_translation)
        et.setText("")
        // An empty input toasts without sending a request.
        click(root.findViewById(R.id.ll_enter))
        assertEquals("翻译内容不能为空", ShadowToast.getTextOfLatestToast())
        et.setText("good morning my friend")
        click(root.findViewById(R.id.ll_enter))
        waitFor { root.tv(R.id.tv_src) == "good morning my friend" }
        assertEquals("好早上我的朋友", root.tv(R.id.tv_dst))
        click(root.findViewById(R.id.ll_copy))
        assertEquals(root.tv(R.id.tv_dst), clip())
        // A lone space also counts as empty. The wait skips past the copy toast, and the last
        // translation stays shown.
        et.setText(" ")
        click(root.findViewById(R.id.ll_enter))
        waitFor { ShadowToast.getTextOfLatestToast() != "已复制到剪贴板" }
        assertEquals("翻译内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals("good morning my friend", root.tv(R.id.tv_src))
        // Copies the current source text, finishes the details screen and starts TransActivity,
        // which is recorded on the main activity.
        click(root.findViewById(R.id.tv_change_language))
        assertEquals("good morning my friend", clip())
        assertTrue(d.isFinishing)
        assertEquals(TransActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun job11_dateOpensBrowser() {
        val d = details(0)
        val date = d.findViewById<TextView>(R.id.tv_date)
        click(date)
        val b = AppDriver.startNext(d, BrowserActivity::class.java).get()
        val wv = b.findViewById<android.webkit.WebView>(LR.id.wv_browser_view)
        val sw = shadowOf(wv)
        val url = "https://fanyi.baidu.com/#en/zh/${date.text}"
        assertEquals(url, sw.lastLoadedUrl)
        val vc = sw.webViewClient
        val cc = sw.webChromeClient!!
        val bar = b.findViewById<ProgressBar>(LR.id.pb_browser_progress)
        val broot = b.window.decorView
        // The WebView callbacks are called by hand: progress shows the bar, and a null title
        // leaves the last title in place.
        vc.onPageStarted(wv, url, null)
        cc.onProgressChanged(wv, 37)
        assertTrue(bar.isShown && bar.progress == 37)
        cc.onReceivedTitle(wv, "在线翻译页")
        cc.onReceivedTitle(wv, null)
        assertEquals("在线翻译页", b.findViewById<TitleBar>(LR.id.titleBar).title)
        vc.onPageFinished(wv, url)
        assertFalse(bar.isShown)
        assertNull(findText(broot, StatusLayout.LOADING_TEXT))
        // An error shows the error view, and tapping it reloads once and shows the loading view.
        vc.onReceivedError(wv, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        AppDriver.idle()
        click(findText(broot, StatusLayout.ERROR_TEXT)!!)
        assertNotNull(findText(broot, StatusLayout.LOADING_TEXT))
        assertEquals(1, sw.reloadInvocations)
        // With two history entries, the first back press moves back in the WebView and the second
        // closes the browser.
        sw.pushEntryToHistory(url); sw.pushEntryToHistory("https://fanyi.baidu.com/")
        back(b)
        assertTrue(sw.goBackInvocations == 1 && !b.isFinishing)
        back(b)
        assertTrue(b.isFinishing)
        click(date)
        assertNull(shadowOf(d).nextStartedActivity)
    }

    @Test
    fun randomNumberRangeAndStability() {
        // Arguments are year, month, day, key, index, min and max. 200 calls stay in 1000..9999,
        // give more than 150 distinct values, and repeat exactly when called again.
        val all = (1..200).map { getRandomNumber(2024, 3, it % 28 + 1, "热度", it, 1000, 9999) }
        assertTrue(all.all { it in 1000..9999 })
        assertTrue(all.toSet().size > 150)
        assertEquals(all, (1..200).map { getRandomNumber(2024, 3, it % 28 + 1, "热度", it, 1000, 9999) })
        // min equal to max returns that value. Swapped bounds 9 and 3 still give a value in 3..9.
        assertEquals(7, getRandomNumber(2025, 1, 1, "k", 1, 7, 7))
        assertTrue(getRandomNumber(2025, 1, 1, "k", 1, 9, 3) in 3..9)
    }
}
