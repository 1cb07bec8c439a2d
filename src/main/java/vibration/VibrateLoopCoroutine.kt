/*
 * Repeats 500 ms vibrations with a 500 ms suspend after each for as long as the activity reports
 * isResumed. The loop stops only when that check fails or the coroutine is cancelled during delay.
 */
package vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity

import kotlinx.coroutines.delay

// Vibrates for 500 ms every 500 ms while the activity's vibration flag is set
suspend fun VibrationActivity.vibrateLoop() {
    while (this.isResumed) {
        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 26 a one-shot VibrationEffect at default amplitude is used; older versions fall
        // back to the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
        delay(500)
    }
}
