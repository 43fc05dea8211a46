/*
 * Tests two custom views without an activity. NinePalacesView must split a picture into n×n tiles
 * that together hold the whole picture. EditorImageView must draw red strokes mapped into picture
 * coordinates and export the result through getDrawnBitmap.
 */
package com.example.imageninepalaces.nine.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PictureViewsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Within a 10×7 picture every pixel gets a distinct colour, so any misplaced tile pixel shows
     * up.
     */
    private fun bitmap(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
        for (x in 0 until w) for (y in 0 until h) setPixel(x, y, Color.rgb(x * 20, y * 30, 99))
    }

    @Test
    fun nineTilesHoldTheirPartOfThePicture() {
        val v = NinePalacesView(app)
        assertTrue(v.bitmapTiles.isEmpty())
        val src = bitmap(10, 7)
        v.setImageBitmap(src)
        for (n in 3..4) {
            v.startGame(n)
            val tiles = v.bitmapTiles
            assertEquals(n * n, tiles.size)
            // Tiles are in row-major order and tile i starts at x = (i % n) × 10 / n and y = (i /
            // n) × 7 / n with integer division; for n = 3 and i = 4 that is (3, 2).
            assertEquals(10, tiles.take(n).sumOf { it.width })
            assertEquals(7, (0 until n).sumOf { tiles[it * n].height })
            tiles.forEachIndexed { i, t ->
                for (x in 0 until t.width) for (y in 0 until t.height)
                    assertEquals("$n $i", src.getPixel(i % n * 10 / n + x, i / n * 7 / n + y), t.getPixel(x, y))
            }
        }
        // A drawable that is not a bitmap is cut at the view's laid-out size, 8×6, giving four 4×3
        // tiles that are all blue.
        v.setImageDrawable(ColorDrawable(Color.BLUE))
        v.layout(0, 0, 8, 6)
        v.startGame(2)
        assertEquals(List(4) { 4 to 3 }, v.bitmapTiles.map { it.width to it.height })
        assertEquals(Color.BLUE, v.bitmapTiles[3].getPixel(3, 2))
    }

    private fun stroke(v: EditorImageView, x0: Float, y0: Float, x1: Float, y1: Float) {
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0))
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    @Test
    fun editorStrokesLandOnThePicture() {
        val v = EditorImageView(app)
        v.setPadding(10, 0, 10, 0)
        v.layout(0, 0, 200, 100)
        // With no picture the output is view-sized, red along the stroke's row and transparent
        // elsewhere.
        stroke(v, 0f, 50f, 200f, 50f)
        var out = v.getDrawnBitmap()
        assertEquals(200 to 100, out.width to out.height)
        assertEquals(Color.RED, out.getPixel(100, 50))
        assertEquals(0, out.getPixel(100, 10))

        val src = bitmap(40, 40)
        v.setImageBitmap(src)
        // Setting a picture resets the output to the picture alone, dropping earlier strokes.
        assertTrue(v.getDrawnBitmap().sameAs(src))
        // 40x40 shown at x 50..150, scale 2.5: view x 76.25 is picture x 10.5
        stroke(v, 76.25f, 0f, 76.25f, 100f)
        out = v.getDrawnBitmap()
        assertEquals(Color.RED, out.getPixel(10, 20))
        // The vertical stroke only touches picture column 10 or so, so column 30 keeps the source
        // pixel.
        assertEquals(src.getPixel(30, 20), out.getPixel(30, 20))

        // The round version makes the corner transparent but keeps interior pixels such as (10,
        // 20) unchanged.
        v.setRoundImageBitmap(src)
        out = v.getDrawnBitmap()
        assertEquals(0, out.getPixel(0, 0))
        assertEquals(src.getPixel(10, 20), out.getPixel(10, 20))
    }
}
