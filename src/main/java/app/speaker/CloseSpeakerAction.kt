/*
 * Closes the speaker screen by finishing its SpeakerActivity when invoked.
 */
package app.speaker

import com.example.deviceinfo.views.activities.phonefunctionactivities.speakers.SpeakerActivity

class CloseSpeakerAction(private val activity: SpeakerActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
