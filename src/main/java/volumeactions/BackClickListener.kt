package volumeactions

import com.example.deviceinfo.views.activities.phonefunctionactivities.volumebuttons.VolumeButtonsActivity

/**
 * The volume test's back arrow: the activity's own back handling.
 */
class BackClickListener(private val activity: VolumeButtonsActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
