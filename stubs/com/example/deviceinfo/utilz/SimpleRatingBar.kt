// Stand-in for the third-party SimpleRatingBar view (com.iarcuschin:simpleratingbar, not served on
// Maven Central), under the package the app names it by: it holds a rating of up to five stars,
// set by a tap or by code, and reports changes to its listener. It draws nothing.
package com.example.deviceinfo.utilz

import android.content.Context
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
}
