package app.device

import android.os.SystemClock
import android.view.View

// Ignores clicks that follow the previous one within 600 ms.
abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    /**
     * Only works for AppUtils.ClickAction; any other subclass throws ClassCastException at the
     * cast below.
     */
    final override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        val diff = now - lastClickTime
        lastClickTime = now
        // lastClickTime moves on ignored taps too, so taps kept under 600 ms apart are all
        // dropped.
        if (diff <= 600) return
        (this as AppUtils.ClickAction).action()
    }
}
