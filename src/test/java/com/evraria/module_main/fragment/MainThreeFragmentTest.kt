/*
 * Checks the main screen's two wallpaper sections. Each shows 12 distinct entries of a single tag,
 * its reshuffle button changes only its own list, and tapping a cell opens the pager on that
 * wallpaper with all 14 entries of the tag. Adapter contents are read by reflection and copied, so
 * before and after states can be compared.
 */
package com.evraria.module_main.fragment

import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.model.BaseRvAdapter
import com.evraria.module_main.AppDriver
import com.evraria.module_main.activity.BasexF003WallpaperPageListActivity
import com.evraria.module_main.data.WallPaperEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainThreeFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private fun items(rv: RecyclerView) = (BaseRvAdapter::class.java.getDeclaredField("dataList")
        .apply { isAccessible = true }.get(rv.adapter) as List<WallPaperEntity>).toList()

    @Test
    fun sectionsReshuffleAndOpenThePagerAtTheTappedWallpaper() {
        val main = AppDriver.launchMain().get()
        val root = main.window.decorView
        val lists = AppDriver.views(root).filterIsInstance<RecyclerView>()
        // Keeps only views that carry the text themselves rather than through a child, so more[i]
        // lines up with lists[i].
        val more = AppDriver.views(root).filter { AppDriver.findText(it, "换一换") == it }
        listOf("海贼王", "蜡笔小新").forEachIndexed { i, tag ->
            val rv = lists[i]
            val shown = items(rv)
            assertEquals(12, shown.distinct().size)
            assertEquals(setOf(tag), shown.map { it.type }.toSet())
            val other = items(lists[1 - i])
            AppDriver.click(more[i])
            // A reshuffle must change this list while leaving the other section exactly as it was.
            assertNotEquals(shown, items(rv))
            assertEquals(other, items(lists[1 - i]))
            assertEquals(setOf(tag), items(rv).map { it.type }.toSet())

            val cell = rv.getChildAt(4)
            // Maps the child back to its adapter position, because a child index need not equal a
            // position.
            val picked = items(rv)[rv.getChildAdapterPosition(cell)]
            AppDriver.click(cell)
            assertEquals("加载中...", ShadowToast.getTextOfLatestToast())
            val pager = AppDriver.startNext(main, BasexF003WallpaperPageListActivity::class.java).get()
            assertEquals(tag, pager.intent.getStringExtra("image_tag"))
            assertEquals(14, pager.wallpaperList.count { it.type == tag })
            assertEquals(picked.imgBig, pager.wallpaperList[pager.binding.vpViewPager.currentItem].imgBig)
        }
        // No activity was started beyond the pagers opened for the two sections.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
