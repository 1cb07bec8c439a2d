/*
 * Closes the vibration screen when invoked and leaves the stored vibration setting unchanged.
 */
package vibration

import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity

class DismissVibrationAction(private val activity: VibrationActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
