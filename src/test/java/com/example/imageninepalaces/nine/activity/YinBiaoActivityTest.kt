/*
 * Checks that the Thai phonetics screen lists ten consonants in a fixed order, and that the tenth
 * row, ส, shows its phonetic line and its class-and-example line. The h2000dp qualifier makes the
 * screen tall enough for all ten rows to be laid out.
 */
package com.example.imageninepalaces.nine.activity

import android.widget.TextView
import com.evraria.module_main.AppDriver
import com.example.imageninepalaces.nine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class YinBiaoActivityTest {

    @Test
    fun listsTheThaiConsonants() {
        val a = AppDriver.openFromMain(AppDriver.launchMain().get(), "泰语音标", YinBiaoActivity::class.java).get()
        val rv = a.binding.twoRy
        fun text(row: Int, id: Int) = rv.getChildAt(row).findViewById<TextView>(id).text.toString()
        assertEquals("กขคงจตถบมส".map { it.toString() }, (0 until rv.childCount).map { text(it, R.id.zi) })
        // Row 9 is ส, the last consonant in the list.
        assertEquals("国际音标：/s/ ；中文拼音：s ；", text(9, R.id.two_text))
        assertEquals("辅音：高辅音 ；音标词汇：เสือ（老虎） ；", text(9, R.id.two_shi))
    }
}
