// Stand-in for the third-party SimpleRatingBar view (com.iarcuschin:simpleratingbar, not served on
// Maven Central), under the package the app names it by: it holds a rating of up to five stars,
// set by a tap or by code, and reports changes to its listener. It draws each star as a plain
// circle, filled up to the rating.
package com.example.deviceinfo.utilz

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    var numberOfStars = 5
    private var listener: OnRatingBarChangeListener? = null
    private var stars = 0f
    var rating: Float
        get() = stars
        set(value) = update(value, false)

    private fun update(value: Float, fromUser: Boolean) {
        stars = value.coerceIn(0f, numberOfStars.toFloat())
        listener?.onRatingChanged(this, stars, fromUser)
        invalidate()
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            val tapped = ceil(event.x / width * numberOfStars).coerceIn(1f, numberOfStars.toFloat())
            update(tapped, true)
            performClick()
        }
        return true
    }

    override fun performClick() = super.performClick()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 3f }

    override fun onDraw(canvas: Canvas) {
        val size = width.toFloat() / numberOfStars
        for (i in 0 until numberOfStars) {
            paint.style = if (i < stars) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (i < stars) Color.rgb(255, 179, 0) else Color.GRAY
            canvas.drawCircle(size * i + size / 2, height / 2f, minOf(size, height.toFloat()) / 2 - 4, paint)
        }
    }
}
