/*
 * A drawing board. A background bitmap is scaled to fit and centered, and each finger stroke is
 * recorded by a Strokes instance with the color and size in effect when it starts. undo moves the
 * last stroke from strokes.lines onto undone, and redo moves it back; both are used as stacks, and
 * a new touch-down empties undone. getDrawingBitmap renders the background at its own size and
 * maps the strokes there through the inverse of the fit-center matrix.
 */
package com.example.imageninepalaces.nine.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.imageninepalaces.nine.paint.PathStyle

/**
 *  主要用途 : 画板。背景图按比例居中显示，手指在上面画线；每一笔记住当时的颜色和粗细。
 *  笔画按 View 坐标保存；getDrawingBitmap() 输出背景图原尺寸的图片（笔画按同样比例换算过去）。
 **/
class PaintingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bgBitmap: Bitmap? = null
    private val strokes = Strokes()
    private val undone = mutableListOf<Pair<Path, PathStyle>>()   // 撤销掉的笔画（可重做）
    private var color = Color.BLACK
    /**
     * This is the stroke width in pixels used until setTextSize is called.
     */
    private var size = 10f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun setBackgroundBitmap(bitmap: Bitmap) {
        bgBitmap = bitmap
        invalidate()
    }

    fun setTextColor(color: Int) {
        // This applies only to strokes started afterwards; existing strokes keep the style they
        // were drawn with.
        this.color = color
    }

    fun setTextSize(size: Int) {
        // This sets the width of strokes started afterwards; values below 1 become 1.
        this.size = size.coerceAtLeast(1).toFloat()
    }

    /** 清空画面（两段历史都清掉） */
    fun clearLines() {
        strokes.clear()
        undone.clear()
        invalidate()
    }

    /** 撤销最后一笔；没有可撤销的返回 false */
    fun undo(): Boolean {
        if (strokes.lines.isEmpty()) return false
        undone.add(strokes.lines.removeAt(strokes.lines.size - 1))
        invalidate()
        return true
    }

    /** 重做最近撤销的一笔；没有可重做的返回 false */
    fun redo(): Boolean {
        if (undone.isEmpty()) return false
        strokes.lines.add(undone.removeAt(undone.size - 1))
        invalidate()
        return true
    }

    /**
     * 背景图加上笔画，背景图原尺寸；没有背景时是 View 大小的白底图；View 还没有大小时为 null。
     */
    fun getDrawingBitmap(): Bitmap? {
        val bg = bgBitmap
        if (bg == null) {
            // Before layout there is no size to draw into, so null is returned.
            if (width <= 0 || height <= 0) return null
            val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawColor(Color.WHITE)
            strokes.draw(canvas)
            return out
        }
        val out = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(bg, 0f, 0f, bitmapPaint)
        val inverse = Matrix()
        // The inverse of the display matrix maps view-space strokes onto bitmap pixels. A
        // 2000x1000 bitmap in a 1000x1000 view is shown at scale 0.5 and offset y 250, so the
        // inverse first shifts strokes up by 250 and then doubles them.
        if (bgMatrix(bg).invert(inverse)) {
            canvas.concat(inverse)
            strokes.draw(canvas)
        }
        return out
    }

    /** 背景图 -> View 的变换：按比例缩放后居中 */
    private fun bgMatrix(bg: Bitmap): Matrix {
        val matrix = Matrix()
        // CENTER keeps the aspect ratio: the scale is the smaller of the two view-to-bitmap
        // ratios, and the leftover space is split evenly on both sides.
        matrix.setRectToRect(
            RectF(0f, 0f, bg.width.toFloat(), bg.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        return matrix
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The matrix is rebuilt on every frame, so the background follows changes to the view's
        // size.
        bgBitmap?.let { canvas.drawBitmap(it, bgMatrix(it), bitmapPaint) }
        strokes.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) undone.clear()   // 新的一笔后不能再重做
        // A new PathStyle captures the current color and size on every event, but Strokes stores
        // it only on ACTION_DOWN.
        if (strokes.onTouch(this, event, PathStyle(color, size))) invalidate()
        return true
    }
}
