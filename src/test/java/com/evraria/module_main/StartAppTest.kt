/*
 * Starts the main activity under Robolectric and waits until each RecyclerView's first cell shows
 * a loaded image, then checks that both lists hold 12 items. It taps each named entry and asserts
 * that an activity class with .activity. in its name was started. It then posts an EventBus event
 * and asserts that the translation screen is started. The screen texts and a screenshot path are
 * printed for inspection.
 */
package com.evraria.module_main

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.entity.EventEntity
import com.example.imageninepalaces.nine.activity.TransActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher shows the wallpapers and opens every screen; the README's start command runs this. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun mainScreenShowsWallpapersAndOpensEveryScreen() {
        val main = AppDriver.launchMain().get()
        val sections = AppDriver.views(main.window.decorView).filterIsInstance<RecyclerView>()
        // The loop sleeps and idles until the first child of every list contains an ImageView with
        // a drawable. An empty list never satisfies the check and keeps waiting until the timeout.
        AppDriver.waitFor { sections.all { (it.getChildAt(0) as? ViewGroup)?.let { cell -> AppDriver.views(cell).any { v -> v is ImageView && v.drawable != null } } == true } }
        val texts = AppDriver.texts(main)
        println("== main screen ==\n" + texts.joinToString("\n"))
        println("screenshot: " + AppDriver.screenshot(main, "main").absolutePath)

        // The check yields one count per RecyclerView in layout order, so it also requires exactly
        // two lists.
        assertEquals(listOf(12, 12), sections.map { it.adapter!!.itemCount })
        assertTrue(sections.all { it.childCount > 0 })

        val screens = listOf("英语文章", "在线翻译", "汉字转拼音", "泰语音标", "打字测试", "图片备份", "涂色画板", "图片编辑", "九宫格切图", "更换图标")
        screens.forEach { name ->
            AppDriver.click(AppDriver.findText(main.window.decorView, name)!!)
            // nextStartedActivity removes the intent it returns, so each tap is checked against
            // its own start.
            assertTrue(name, shadowOf(main).nextStartedActivity.component!!.className.contains(".activity."))
        }

        // No idle runs between post and check, so the start must happen during the post itself.
        EventBus.getDefault().post(EventEntity(200, "", "在线翻译"))
        assertEquals(TransActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
