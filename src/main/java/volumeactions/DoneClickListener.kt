package volumeactions

import com.example.deviceinfo.views.activities.phonefunctionactivities.volumebuttons.VolumeButtonsActivity

/**
 * The volume test's Done button, shown once both keys are pressed: closes the screen.
 */
class DoneClickListener(private val activity: VolumeButtonsActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
