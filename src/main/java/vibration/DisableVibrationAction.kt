package vibration

import android.content.Context

import com.example.deviceinfo.views.activities.phonefunctionactivities.vibration.VibrationActivity

import app.deviceinfo.repo.AppKoin.editor

class DisableVibrationAction(private val activity: VibrationActivity) : () -> Unit {
    override fun invoke() {
        // Overwrites the shared AppKoin.editor; apply is asynchronous, so finish does not wait for
        // the write.
        editor = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
        editor.putBoolean("Vibration", false)
        editor.apply()
        activity.finish()
    }
}
