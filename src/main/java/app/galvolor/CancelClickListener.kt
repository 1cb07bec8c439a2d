package app.galvolor

import android.content.DialogInterface
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity

/**
 * The fingerprint prompt's cancel button: cancels the running authentication, which reports the
 * test as failed through FingerprintAuthCallback.onAuthenticationError.
 */
class CancelClickListener(
    private val activity: PhoneFunctionsAllTypesActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.cancellationSignal?.cancel()
    }
}
