/*
 * Tests for the colouring board. The pattern list is opened from the main screen and its "星星"
 * entry is picked, then a colour is chosen from a dialog swatch and the brush size from a SeekBar.
 * Strokes are made by sending synthetic touch events to the PaintingView. The bt1 to bt4 buttons
 * clear, undo, redo and save, and their toasts are checked. p is set by open(), so every other
 * helper must run after it.
 */
package com.example.imageninepalaces.nine.activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.MimeTypeMap
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.AppDriver
import com.example.imageninepalaces.nine.R
import com.example.imageninepalaces.nine.view.PaintingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaintingTest {
    private lateinit var p: PaintingActivity
    /**
     * Looked up again from p on each access, so it always belongs to the current activity.
     */
    private val pv get() = p.findViewById<PaintingView>(R.id.pv)
    /**
     * The pattern asset, decoded for comparison with the saved image.
     */
    private val bg = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().assets.open("img/星星.png"))

    private fun open(): List<String> {
        val list = AppDriver.openFromMain(AppDriver.launchMain().get(), "涂色画板", PattiingListActivity::class.java).get()
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        // The first text is dropped because it is not a pattern name. The tap assumes every row is
        // laid out, so a child index equals a position.
        val names = AppDriver.texts(list).drop(1)
        AppDriver.click(rv.getChildAt(names.indexOf("星星")))
        p = AppDriver.startNext(list, PaintingActivity::class.java).get()
        return names
    }

    private fun pick(color: String) {
        AppDriver.click(p.findViewById(R.id.llColor))
        // Clicks the swatch in the latest dialog whose contentDescription is the given hex string.
        AppDriver.click(AppDriver.views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.contentDescription == color })
    }

    // a horizontal stroke across the view at height y
    private fun stroke(y: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, act ->
        val t = SystemClock.uptimeMillis()
        // Down at x=20, then move and up at x=300, all at the same y.
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, act, if (i == 0) 20f else 300f, y, 0))
    }

    private fun tap(id: Int, toast: String?) {
        // Resets first, so a null expected toast means the button showed none.
        ShadowToast.reset()
        AppDriver.click(p.findViewById(id))
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paintOnAPatternAndSaveIt() {
        assertEquals(listOf("大树", "太阳", "小猫", "小鱼", "房子", "星星", "月亮", "气球", "爱心"), open())
        pick("#FF0000")
        assertEquals(Color.RED, (p.findViewById<android.view.View>(R.id.tvColor).background as ColorDrawable).color)
        p.findViewById<SeekBar>(R.id.sb).progress = 40
        assertEquals("40", p.findViewById<TextView>(R.id.tvSize).text)
        stroke(pv.height / 2f)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        // Robolectric's FakeMediaProvider refuses utilcode's image/* (no extension maps to it); a device's MediaProvider takes it
        shadowOf(MimeTypeMap.getSingleton()).run { clearMappings(); addExtensionMimeTypeMapping("PNG", "image/*") }
        AppDriver.click(p.findViewById(R.id.bt4))
        AppDriver.idle(1000)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = Environment.getExternalStorageDirectory().walk().single { it.name.endsWith(".PNG") }
        assertTrue(saved.parent.endsWith("/DCIM/" + app.packageName))
        val out = BitmapFactory.decodeFile(saved.path)
        // The image is saved at the pattern's own size, not the view's.
        assertEquals(bg.width to bg.height, out.width to out.height)
        // The mid-height stroke lands on rows 80 and 88 at the image's centre column, while row 30
        // keeps the pattern's pixels.
        assertEquals(listOf(Color.RED, Color.RED), listOf(80, 88).map { out.getPixel(bg.width / 2, it) })
        assertTrue((0 until bg.width).all { out.getPixel(it, 30) == bg.getPixel(it, 30) })
    }

    @Test
    fun undoRedoHistories() {
        open()
        tap(R.id.bt2, "没有可撤销的操作")
        tap(R.id.bt3, "没有可重做的操作")
        pick("#0000FF")
        stroke(pv.height * 0.25f)
        stroke(pv.height * 0.75f)
        // Samples x=80 at y=40 and y=120 of the drawing bitmap, where the upper and lower strokes
        // pass.
        fun drawn() = pv.getDrawingBitmap()!!.let { b -> listOf(40, 120).map { b.getPixel(80, it) == Color.BLUE } }
        // Two undos empty the history. Redo restores strokes in order, first the upper and then
        // the lower.
        tap(R.id.bt2, null)
        assertEquals(listOf(true, false), drawn())
        tap(R.id.bt2, null)
        tap(R.id.bt2, "没有可撤销的操作")
        tap(R.id.bt3, null)
        assertEquals(listOf(true, false), drawn())
        tap(R.id.bt3, null)
        assertEquals(listOf(true, true), drawn())
        tap(R.id.bt2, null)
        // A new stroke after an undo drops the redo history.
        stroke(pv.height * 0.5f)
        tap(R.id.bt3, "没有可重做的操作")
        // Clearing removes all drawing and leaves both histories empty.
        tap(R.id.bt1, null)
        assertEquals(listOf(false, false), drawn())
        tap(R.id.bt2, "没有可撤销的操作")
        tap(R.id.bt3, "没有可重做的操作")
    }

    @Test
    fun withoutAPatternTheScreenCloses() {
        // Built without a pattern extra, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(PaintingActivity::class.java).setup().get().isFinishing)
    }
}
