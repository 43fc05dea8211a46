/*
 * Checks the Chinese-to-pinyin screen and StringUtils.getPinyin. The screen test clears the
 * database and seeds one row with a different note, which must stay out of this screen's history.
 * It then converts text and checks that results are listed newest first, can be copied, are
 * restored by tapping a row and can be deleted. The h1000dp qualifier gives a screen tall enough
 * for every history row to be laid out as a child of the list.
 */
package com.example.imageninepalaces.nine.activity

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import com.evraria.module_main.AppDriver
import com.evraria.module_main.AppDriver.click
import com.evraria.module_main.AppDriver.waitFor
import com.example.imageninepalaces.nine.R
import com.example.imageninepalaces.nine.room.ActiveDataBaseMan
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.example.imageninepalaces.nine.util.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PinYinZhuanActivityTest {

    @Test
    fun convertsAndKeepsHistoryNewestFirst() {
        Thread { ActiveDataBaseMan.getDataBase().clearAllTables() }.apply { start(); join() }
        // Noted "其他记录", so it must not show up; history is expected to hold only the two
        // conversions made below.
        mapDataViewModel.insert(MapData("猫", "māo", "其他记录"))
        val a = AppDriver.openFromMain(AppDriver.launchMain().get(), "汉字转拼音", PinYinZhuanActivity::class.java).get()
        val b = a.binding
        val rv = b.rvListHistory
        // Reads only rows laid out as children, which is why the tall screen is needed.
        fun history() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_src).text.toString() }
        fun convert(text: String) {
            b.etContent.setText(text)
            click(b.rlZhuanhuan)
        }
        // Empty input shows no result panel and adds no history row.
        convert("")
        assertFalse(b.llResult.isShown)
        convert("北京欢迎你")
        assertEquals("běi jīng huān yíng nǐ", b.tvResult.text.toString())
        convert("绿茶")
        assertEquals("lǜ chá", b.tvResult.text.toString())
        waitFor { history().size == 2 }
        assertEquals(listOf("绿茶", "北京欢迎你"), history())

        click(b.ivCopy)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("lǜ chá", clip.getItemAt(0).text.toString())

        // The input is cleared first, so tapping the older row must refill both the input and the
        // result.
        convert("")
        click(rv.getChildAt(1))
        assertEquals("北京欢迎你" to "běi jīng huān yíng nǐ", b.etContent.text.toString() to b.tvResult.text.toString())
        assertTrue(b.llResult.isShown)
        // Deletes the newest row, 绿茶.
        click(rv.getChildAt(0).findViewById<View>(R.id.iv_delete))
        waitFor { history() == listOf("北京欢迎你") }
    }

    @Test
    fun pinyinOfMixedText() {
        // Each Chinese character becomes a toned syllable and syllables are space-separated; other
        // runs pass through as they are, with a space added next to a syllable unless the
        // neighbour is punctuation or already a space, so "绿茶tea2杯" gives "lǜ chá tea2 bēi" and
        // "你好，" gives "nǐ hǎo，".
        assertEquals("nǐ hǎo，shì jiè！", StringUtils.getPinyin("你好，世界！"))
        assertEquals("lǜ chá tea2 bēi", StringUtils.getPinyin("绿茶tea2杯"))
        assertEquals("Hi běi jīng 3 nǚ", StringUtils.getPinyin("Hi 北京3女"))
        assertEquals("ก hǎo ok", StringUtils.getPinyin("ก好ok"))
    }
}
