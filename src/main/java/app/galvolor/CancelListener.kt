package app.galvolor

import android.os.CancellationSignal
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity

/**
 * Tells the user when the fingerprint prompt's authentication was cancelled.
 */
class CancelListener(
    private val activity: PhoneFunctionsAllTypesActivity
) : CancellationSignal.OnCancelListener {
    override fun onCancel() {
        activity.showToast("Authentication was cancelled")
    }
}
