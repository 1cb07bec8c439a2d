/*
 * When invoked, replaces the shared AppKoin editor with a new one for the Device_Info preferences,
 * queues Vibration as true and then finishes the activity.
 */
package vibration

import android.content.Context

import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity

import app.deviceinfo.repo.AppKoin.editor

class EnableVibrationAction(private val activity: VibrationActivity) : () -> Unit {
    override fun invoke() {
        editor = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
        editor.putBoolean("Vibration", true)
        editor.apply()
        activity.finish()
    }
}
