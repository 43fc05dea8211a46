/*
 * Records finger strokes as Path objects, each paired with a PathStyle, and draws them all with
 * one reused Paint. onTouch starts a path on down, extends it with every historical and current
 * point on move and up, and ends it on up; other actions are ignored. lines is public so callers
 * can remove or re-add strokes, as undo and redo do. current points at the path being extended,
 * separately from the list.
 */
package com.example.imageninepalaces.nine.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import com.example.imageninepalaces.nine.paint.PathStyle

/**
 *  主要用途 : 手指画的笔画（PaintingView 和 EditorImageView 共用）。每一笔按 View 坐标保存，带着当时的 PathStyle。
 **/
internal class Strokes {
    val lines = mutableListOf<Pair<Path, PathStyle>>()   // 已画的笔画
    private var current: Path? = null                     // 正在画的一笔
    /**
     * One Paint is shared, and draw sets its color and width for each stroke before drawPath.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun clear() {
        current = null
        lines.clear()
    }

    fun draw(canvas: Canvas) {
        for ((path, style) in lines) {
            paint.color = style.color
            paint.strokeWidth = style.strokeWidth
            canvas.drawPath(path, paint)
        }
    }

    /** 按下开始新的一笔（用 style），移动、抬起接着画；返回 true 表示画面变了 */
    fun onTouch(view: View, event: MotionEvent, style: PathStyle): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // This stops a parent such as a scrolling container from taking over the gesture
                // in the middle of a stroke.
                view.parent?.requestDisallowInterceptTouchEvent(true)
                val path = Path()
                path.moveTo(event.x, event.y)
                path.lineTo(event.x, event.y)   // 点一下也留下一个点
                // The path is added to lines on down, so a stroke still in progress is drawn while
                // the finger moves.
                lines.add(path to style)
                current = path
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A move or up without a down recorded here is ignored and reports no change.
                val path = current ?: return false
                // Historical points are the samples batched between events; dropping them would
                // make fast strokes look angular.
                for (i in 0 until event.historySize) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                path.lineTo(event.x, event.y)
                if (event.actionMasked == MotionEvent.ACTION_UP) current = null
            }
            else -> return false
        }
        return true
    }
}
