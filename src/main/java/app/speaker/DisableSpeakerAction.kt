/*
 * Writes false under "Loud Speaker" when activity.isLoudspeaker is true, otherwise under "Ear
 * Speaker", in the "Device_Info" preferences, then finishes the activity. Each branch replaces the
 * shared AppKoin.editor with a fresh editor before writing, and apply saves asynchronously.
 */
package app.speaker

import android.content.Context
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.views.activities.phonefunctionactivities.speakers.SpeakerActivity

class DisableSpeakerAction(private val activity: SpeakerActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isLoudspeaker) {
            with(activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)) {
                AppKoin.editor = edit()
                AppKoin.editor.putBoolean("Loud Speaker", false).apply()
            }
        } else {
            with(activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)) {
                AppKoin.editor = edit()
                AppKoin.editor.putBoolean("Ear Speaker", false).apply()
            }
        }
        activity.finish()
    }
}
