/*
 * Shows a bitmap, optionally with rounded corners, and lets the finger draw red strokes over it
 * through a Strokes instance. Strokes are kept in view coordinates and drawn on top of the image
 * in onDraw. Setting a bitmap through setImageBitmap or setRoundImageBitmap clears them.
 * getDrawnBitmap renders the drawable at its intrinsic size and maps the strokes into that space
 * through the inverse of the transform the view uses to display it.
 */
package com.example.imageninepalaces.nine.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.example.imageninepalaces.nine.paint.PathStyle

/**
 *  主要用途 : 图片编辑。显示图片（可做成圆角），手指在图片上画线；getDrawnBitmap() 给出图片原尺寸的成品。
 *  笔画按 View 坐标保存，输出时按图片的显示变换换算回图片坐标。
 **/
class EditorImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val strokes = Strokes()
    private val penStyle = PathStyle(Color.RED, 8f * resources.displayMetrics.density)

    /** 显示圆角的副本；null 时清空图片 */
    fun setRoundImageBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            // Strokes are cleared here because setImageDrawable(null) does not go through the
            // setImageBitmap override below.
            strokes.clear()
            setImageDrawable(null)
            return
        }
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The corner radius is a tenth of the shorter side, so a 600x400 bitmap gets 40 px
        // corners.
        val radius = minOf(bitmap.width, bitmap.height) / 10f
        Canvas(out).drawRoundRect(
            RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint
        )
        // This call goes through the override below, so strokes drawn on the previous image are
        // dropped.
        setImageBitmap(out)
    }

    /** 换图时丢掉旧图上的笔画 */
    override fun setImageBitmap(bm: Bitmap?) {
        strokes.clear()
        super.setImageBitmap(bm)
    }

    /**
     * 图片（原尺寸）加上画的内容。还没有图片时是 View 大小（至少 1x1）的透明底图，只有笔画。
     */
    fun getDrawnBitmap(): Bitmap {
        val d = drawable
        if (d == null) {
            // coerceAtLeast(1) keeps createBitmap from failing on a zero size when the view has
            // not been laid out yet.
            val out = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            strokes.draw(Canvas(out))
            return out
        }
        val bw = d.bounds.width()
        val bh = d.bounds.height()
        // A drawable with no intrinsic size falls back to its bounds size, and to at least 1 px.
        val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else bw.coerceAtLeast(1)
        val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else bh.coerceAtLeast(1)
        // 输出坐标 -> drawable 的 bounds 坐标 的缩放
        val sx = if (bw > 0) bw.toFloat() / w else 1f
        val sy = if (bh > 0) bh.toFloat() / h else 1f
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.save()
        canvas.scale(1f / sx, 1f / sy)
        canvas.translate(-d.bounds.left.toFloat(), -d.bounds.top.toFloat())
        d.draw(canvas)
        canvas.restore()
        // 输出坐标 -> View 坐标，与 ImageView.onDraw 相同：padding、imageMatrix、bounds
        val toView = Matrix(imageMatrix)
        toView.postTranslate(paddingLeft.toFloat(), paddingTop.toFloat())
        // The pre operations apply to a point first, so an output point is scaled by sx and sy,
        // shifted by the bounds origin, mapped by imageMatrix, and finally shifted by the padding.
        toView.preTranslate(d.bounds.left.toFloat(), d.bounds.top.toFloat())
        toView.preScale(sx, sy)
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one that scales the image to zero, leaves the
        // output with the image but no strokes.
        if (toView.invert(inverse)) {
            canvas.concat(inverse)
            strokes.draw(canvas)
        }
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This always returns true, so the view keeps receiving the move and up events of a
        // gesture that began here. It redraws only when Strokes reports a change.
        if (strokes.onTouch(this, event, penStyle)) invalidate()
        return true
    }
}
