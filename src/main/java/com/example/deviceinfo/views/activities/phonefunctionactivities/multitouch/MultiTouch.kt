package com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.settings.OnDemandState

/**
 * The multi-touch test's canvas: draws a circle under each finger on it and reports the number of
 * fingers to OnDemandState.touchCountListener.
 */
class MultiTouch(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E63D6") }
    private var points = emptyList<Pair<Float, Float>>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A lifted finger is still in the event that reports its lifting, so it is left out.
        val lifted = when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> -2
            MotionEvent.ACTION_POINTER_UP -> event.actionIndex
            else -> -1
        }
        points = if (lifted == -2) emptyList()
        else (0 until event.pointerCount).filter { it != lifted }.map { event.getX(it) to event.getY(it) }
        OnDemandState.touchCountListener?.invoke(points.size)
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = MultiTouchActivity.screenWidth / 10f
        points.forEach { (x, y) -> canvas.drawCircle(x, y, radius, paint) }
    }
}
