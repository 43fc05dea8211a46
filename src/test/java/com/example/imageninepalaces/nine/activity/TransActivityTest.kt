/*
 * Tests the online translation screen against a local HTTP server started by TranslationServer.
 * The app takes its endpoint from the system property tianapi.baseUrl, so baseUrl can repoint it
 * to a dead port or a missing path in mid-test. Each test gets a fresh server and an empty
 * database, and tearDown stops the server and clears the property so nothing leaks into the next
 * test. The tests cover the language pickers, swapping, translating both ways, a history that
 * moves re-used rows to the top, and the toast shown for each failure.
 */
package com.example.imageninepalaces.nine.activity

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.AppDriver
import com.evraria.module_main.AppDriver.click
import com.evraria.module_main.AppDriver.waitFor
import com.evraria.module_main.adapter.BasexC0LanguageAdapter
import com.example.imageninepalaces.nine.R
import com.example.imageninepalaces.nine.room.ActiveDataBaseMan
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.translation.TranslationServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TransActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port; the real port is read back from server.address.
        server = TranslationServer.start(0)
        baseUrl(server.address.port)
        Thread { ActiveDataBaseMan.getDataBase().clearAllTables() }.apply { start(); join() }
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("tianapi.baseUrl")
    }

    private fun baseUrl(port: Int, path: String = "") = System.setProperty("tianapi.baseUrl", "http://127.0.0.1:$port/$path")

    private fun open() = AppDriver.openFromMain(AppDriver.launchMain().get(), "在线翻译", TransActivity::class.java).get()

    private fun rows(rv: RecyclerView, id: Int) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Opens the language dialog, taps [name] in it and returns the names it listed. */
    private fun pick(a: TransActivity, from: Boolean, name: String): List<String> {
        click(if (from) a.binding.rlFrom else a.binding.rlTo)
        // Idles so the language dialog is laid out before its list is read.
        AppDriver.idle(1000)
        // Takes the last RecyclerView in the activity's view tree whose adapter is the language
        // adapter.
        val rv = AppDriver.views(a.window.decorView).filterIsInstance<RecyclerView>().last { it.adapter is BasexC0LanguageAdapter }
        val names = rows(rv, R.id.tv_name)
        click(rv.getChildAt(names.indexOf(name)))
        AppDriver.idle(1000)
        return names
    }

    private fun translate(a: TransActivity, text: String) {
        a.binding.etContent.setText(text)
        click(a.binding.cardTranslation)
    }

    private fun langs(a: TransActivity) = a.binding.tvFrom.text.toString() to a.binding.tvTo.text.toString()

    private fun history(a: TransActivity) = rows(a.binding.rvListHistory, R.id.tv_src)

    @Test
    fun translatesBothWaysKeepsHistoryNewestFirst() {
        val a = open()
        val b = a.binding
        // The source list has 17 entries including auto-detect, while the target list has 16 and
        // lacks it.
        assertEquals(17, pick(a, true, "自动检测").size)
        val targets = pick(a, false, "中文")
        assertEquals(16, targets.size)
        assertFalse("自动检测" in targets)
        // With auto-detect as the source the swap changes nothing, since auto-detect cannot become
        // the target.
        click(b.ivChange)
        assertEquals("自动检测" to "中文", langs(a))

        translate(a, "She reads a book")
        waitFor { b.tvResult.text.toString() == "她读书" && history(a) == listOf("She reads a book") }
        // After a result comes back, the source label switches from auto-detect to the detected
        // language.
        assertEquals("英语" to "中文", langs(a))

        // Now both sides are real languages, so the swap goes through and gives 中文 to 英语.
        click(b.ivChange)
        translate(a, "我们爱音乐")
        waitFor { b.tvResult.text.toString() == "we love music" && history(a).size == 2 }
        assertEquals("中文" to "英语", langs(a))
        assertEquals(listOf("我们爱音乐", "She reads a book"), history(a))
        click(b.ivCopy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("we love music", clip.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        // Tapping the older row re-translates it, moves it to the top and restores its languages
        // and result.
        click(b.rvListHistory.getChildAt(1))
        assertEquals("She reads a book", b.etContent.text.toString())
        waitFor { history(a) == listOf("She reads a book", "我们爱音乐") }
        assertEquals("她读书", b.tvResult.text.toString())
        assertEquals("英语" to "中文", langs(a))

        click(b.rvListHistory.getChildAt(1).findViewById<View>(R.id.iv_delete))
        waitFor { history(a) == listOf("She reads a book") }

        translate(a, "")
        assertFalse(b.llResult.isShown)
    }

    @Test
    fun historyRowInALanguageOffTheListStillReTranslates() {
        // Seeds a row whose source code "nl" is not in the language list; tapping it must still
        // bring back a result, with the labels reading 英语 to 中文.
        Thread { ActiveDataBaseMan.getDataBase().fanyiDao().insert("nl", "zh", "good night", "晚安") }.apply { start(); join() }
        val a = open()
        waitFor { history(a) == listOf("good night") }
        click(a.binding.rvListHistory.getChildAt(0))
        waitFor { a.binding.tvResult.text.toString() == "好晚上" && history(a) == listOf("good night") }
        assertEquals("英语" to "中文", langs(a))
    }

    @Test
    fun failedRequestsToastTheirMessageAndSaveNothing() {
        val a = open()
        pick(a, false, "日语")
        translate(a, "good night")
        // The server rejects the jp target and its message is toasted as it stands.
        waitFor { ShadowToast.getTextOfLatestToast() == "不支持的目标语言: jp" }
        // Binds and then closes a ServerSocket to get a port where nothing listens, so the request
        // fails to connect.
        baseUrl(ServerSocket(0).use { it.localPort })
        click(a.binding.cardTranslation)
        waitFor { ShadowToast.getTextOfLatestToast() == "网络连接失败" }
        // The extra "none/" path makes the server answer 404.
        baseUrl(server.address.port, "none/")
        click(a.binding.cardTranslation)
        waitFor { ShadowToast.getTextOfLatestToast() == "网络错误(404)" }
        // None of the three failures shows a result.
        assertFalse(a.binding.llResult.isShown)

        baseUrl(server.address.port)
        pick(a, false, "中文")
        click(a.binding.cardTranslation)
        // Only the successful request adds a history row.
        waitFor { a.binding.tvResult.text.toString() == "好晚上" && history(a).isNotEmpty() }
        assertEquals(listOf("good night"), history(a))
    }
}
