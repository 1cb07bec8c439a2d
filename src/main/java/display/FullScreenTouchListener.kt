package display

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.example.deviceinfo.views.activities.phonefunctionactivities.display.DisplayFullScreenActivity

/**
 * Each tap on the full-screen display test paints the window in the next test colour; a tap on the
 * last colour closes the screen.
 */
class FullScreenTouchListener(private val activity: DisplayFullScreenActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.displayMode++
            if (activity.displayMode < COLORS.size) {
                activity.setDecorBackgroundColor(COLORS[activity.displayMode])
            } else {
                activity.finish()
            }
        }
        return true
    }

    companion object {
        // White is shown first, by DisplayFullScreenActivity itself.
        val COLORS = intArrayOf(Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.BLACK)
    }
}
