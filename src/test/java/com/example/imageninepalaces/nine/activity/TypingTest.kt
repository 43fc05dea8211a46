/*
 * Tests the typing-practice screen: 36 word boxes drawn from the hanzi.json asset, a clock that
 * starts on the first input, and four figures for time, speed, progress and accuracy. open() runs
 * before each test and gives it a fresh screen. stopTimer presses the end button if the screen is
 * still alive, so its clock doesn't run into the next test. The helpers read boxes and figures
 * through the list's laid-out children by view id.
 */
package com.example.imageninepalaces.nine.activity

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.evraria.module_main.AppDriver
import com.example.imageninepalaces.nine.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TypingTest {
    /**
     * The controller is kept so a test can drive the activity's lifecycle itself.
     */
    private lateinit var c: ActivityController<BasexA2TypingActivity01>
    private val a get() = c.get()
    private fun box(i: Int) = a.findViewById<RecyclerView>(R.id.rv_list).getChildAt(i)
    private fun shown(i: Int) = box(i).findViewById<TextView>(R.id.tv_content_show).text
    private fun type(i: Int, s: String) = box(i).findViewById<EditText>(R.id.et_content_writing).setText(s)
    /**
     * Assumes all 36 boxes are laid out as children of the list.
     */
    private fun words() = (0 until 36).map { shown(it).toString() }
    private fun tv(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun figures() = listOf(R.id.tv_jishi, R.id.tv_sudu, R.id.tv_jindu, R.id.tv_zhengquelv).map(::tv)
    /**
     * Two-decimal percentage, so pct(2, 80) gives "2.50%".
     */
    private fun pct(n: Int, d: Int) = String.format("%.2f%%", 100.0 * n / d)
    /**
     * Parses "hh:mm:ss" into seconds, so "00:01:05" gives 65.
     */
    private fun secs() = tv(R.id.tv_jishi).split(":").fold(0) { s, p -> s * 60 + p.toInt() }

    @Before
    fun open() {
        c = AppDriver.openFromMain(AppDriver.launchMain().get(), "打字测试", BasexA2TypingActivity01::class.java)
    }

    @After
    fun stopTimer() {
        if (!a.isDestroyed) AppDriver.click(a.findViewById(R.id.btn_end))
    }

    @Test
    fun typeAWordAndEnd() {
        val ws = words()
        val asset = ResourceUtils.readAssets2String("hanzi.json")
        // The 36 words must be distinct and each must appear as a quoted string in the asset.
        assertTrue(ws.toSet().size == 36 && ws.all { "\"$it\"" in asset })
        assertEquals("00:00:00", tv(R.id.tv_jishi))
        // Picks a word of two or more characters: one right character then "x" gives a green span
        // then a red one, two characters typed, and accuracy 1 of 2, shown as 50.00%.
        val i = ws.indexOfFirst { it.length >= 2 }
        type(i, ws[i][0] + "x")
        val sp = shown(i) as Spanned
        assertEquals(listOf(0xFF009806.toInt(), Color.RED), sp.getSpans(0, sp.length, ForegroundColorSpan::class.java).sortedBy { sp.getSpanStart(it) }.map { it.foregroundColor })
        val progress = pct(2, ws.sumOf { it.length })
        // Right after the first input the clock still reads zero, so speed shows 0.00.
        assertEquals(listOf("00:00:00", "0.00字/分", progress, "50.00%"), figures())
        AppDriver.waitFor { secs() > 0 }
        val s = secs()
        AppDriver.click(a.findViewById(R.id.btn_end))
        val d = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("本次打字结果", shadowOf(d).title)
        assertEquals("用时: 0min${s}s\n速度: 0.00字/分\n进度: $progress\n正确率: 50.00%", shadowOf(d).message)
        // -1 is DialogInterface.BUTTON_POSITIVE; confirming the result dialog finishes the
        // activity.
        AppDriver.click(d.getButton(-1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun leavingTheScreenStopsTheClock() {
        type(0, "x")
        AppDriver.waitFor { secs() > 0 }
        // Destroying the screen must stop the clock: after 1.5 s of real time plus idling, the
        // shown time is unchanged.
        c.pause().stop().destroy()
        val s = secs()
        Thread.sleep(1500)
        AppDriver.idle(1000)
        assertEquals(s, secs())
    }

    @Test
    fun speedProgressAccuracyAndZeroCases() {
        val ws = words()
        val all = ws.sumOf { it.length }
        type(3, ws[3])
        // With the clock still at zero, speed shows 0.00 even after a whole correct word.
        assertEquals(listOf("0.00字/分", pct(ws[3].length, all), "100.00%"), figures().drop(1))
        AppDriver.waitFor { secs() > 0 }
        type(7, "x")
        val n = ws[3].length + 1
        // Speed is 60 × typed characters ÷ elapsed seconds, so 4 characters after 2 s gives
        // 120.00字/分; accuracy counts n - 1 right characters out of n.
        assertEquals(listOf(String.format("%.2f字/分", 60.0 * n / secs()), pct(n, all), pct(n - 1, n)), figures().drop(1))
        type(3, "")
        type(7, "")
        // Once every box is empty, all three figures fall back to the formatted zero values.
        assertEquals(listOf("0.00字/分", "0.00%", "0.00%"), figures().drop(1))
    }

    @Test
    fun clearKeepsTheWordsNewSetChangesThem() {
        val ws = words()
        type(35, "x")
        AppDriver.waitFor { secs() > 0 }
        AppDriver.click(a.findViewById(R.id.btn_clear))
        assertEquals(ws, words())
        // Clear keeps the words but resets the figures to the unformatted zeros "0字/分" and "0%",
        // unlike the computed "0.00" values.
        assertEquals(listOf("00:00:00", "0字/分", "0%", "0%"), figures())
        assertTrue((0 until 36).all { box(it).findViewById<EditText>(R.id.et_content_writing).text.isEmpty() })
        (0 until 5).forEach { type(it, "x") }
        assertEquals(pct(5, ws.sumOf { it.length }), tv(R.id.tv_jindu))
        // Refresh draws a new set of words and resets the figures the same way as clear.
        AppDriver.click(a.findViewById(R.id.btn_refresh))
        val next = words()
        assertNotEquals(ws, next)
        assertEquals(listOf("00:00:00", "0字/分", "0%", "0%"), figures())
        type(0, "x")
        assertEquals(pct(1, next.sumOf { it.length }), tv(R.id.tv_jindu))
    }
}
