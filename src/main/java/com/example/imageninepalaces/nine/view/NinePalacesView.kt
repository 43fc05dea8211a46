/*
 * Displays an image and overlays white lines that split the image's on-screen area into gridSize
 * by gridSize cells; startGame sets that count. bitmapTiles reads the current drawable back as a
 * bitmap and cuts it into the same number of cells, in bitmap pixels. The lines are computed from
 * the displayed rectangle and the tiles from the bitmap's own size.
 */
package com.example.imageninepalaces.nine.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 *  主要用途 : 九宫格切图。显示图片（Glide 填入），并按 n×n 画出分隔线；bitmapTiles 给出切好的 n×n 小图（按行）。
 **/
class NinePalacesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** 每行/列的格数，默认 3*3 */
    private var gridSize = 3
    private val linePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    /** 按 n×n 切分当前图片并重画分隔线 */
    fun startGame(n: Int) {
        // Values below 1 become 1, which draws no lines and yields one tile covering the whole
        // image.
        gridSize = n.coerceAtLeast(1)
        invalidate()
    }

    /** 当前图片切成的 n×n 小图，按行从左到右；没有图片时为空 */
    val bitmapTiles: List<Bitmap>
        get() {
            val src = sourceBitmap() ?: return emptyList()
            val n = gridSize
            val tiles = ArrayList<Bitmap>(n * n)
            for (row in 0 until n) {
                // Integer division spreads the remainder. With height 100 and n 3, the tops are 0,
                // 33 and 66 and the heights are 33, 33 and 34, so together the rows cover every
                // pixel.
                val top = row * src.height / n
                // When n exceeds a side, some spans come out as 0. coerceAtLeast(1) keeps
                // createBitmap from failing on them, and those tiles then overlap by one pixel.
                val h = ((row + 1) * src.height / n - top).coerceAtLeast(1)
                for (col in 0 until n) {
                    val left = col * src.width / n
                    val w = ((col + 1) * src.width / n - left).coerceAtLeast(1)
                    // This is a getter, so every read cuts and allocates a fresh list of tiles.
                    tiles.add(Bitmap.createBitmap(src, left, top, w, h))
                }
            }
            return tiles
        }

    /** 从 drawable 取图：BitmapDrawable 直接用其位图，其它 drawable 画到一张新位图上 */
    private fun sourceBitmap(): Bitmap? {
        val d = drawable ?: return null
        if (d is BitmapDrawable && d.bitmap != null) {
            val bm = d.bitmap
            // Pixels of a HARDWARE bitmap cannot be read directly, so it is copied to ARGB_8888
            // before cutting.
            return if (bm.config == Bitmap.Config.HARDWARE) bm.copy(Bitmap.Config.ARGB_8888, false) else bm
        }
        // A drawable with no intrinsic size falls back to the view size. Before layout that size
        // is 0, and null is returned.
        val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else width
        val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else height
        if (w <= 0 || h <= 0) return null
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // The drawable is the one the view displays, so its bounds are restored after drawing;
        // otherwise the shown image would lose its layout.
        val old = d.copyBounds()
        d.setBounds(0, 0, w, h)
        d.draw(canvas)
        d.bounds = old
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        // 图片在 View 上实际显示的区域
        val rect = RectF(d.bounds)
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        for (i in 1 until gridSize) {
            // With a rect 300 wide and gridSize 3, the lines sit at left+100 and left+200. Because
            // i starts at 1, no line is drawn on the outer edges.
            val x = rect.left + rect.width() * i / gridSize
            val y = rect.top + rect.height() * i / gridSize
            canvas.drawLine(x, rect.top, x, rect.bottom, linePaint)
            canvas.drawLine(rect.left, y, rect.right, y, linePaint)
        }
    }
}
