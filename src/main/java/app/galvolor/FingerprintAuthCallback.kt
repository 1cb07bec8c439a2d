/*
 * Receives the result of a biometric prompt for PhoneFunctionsAllTypesActivity. Success stores
 * true and an error stores false, under the Finger Print key in the Device_Info preferences. In
 * both cases it then calls setupContent so the activity can redraw.
 */
package app.galvolor

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity
import app.deviceinfo.repo.AppKoin

class FingerprintAuthCallback(
    private val activity: PhoneFunctionsAllTypesActivity
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        // The shared AppKoin.editor is replaced with a fresh editor each time. apply updates the
        // in-memory preferences at once and writes to disk in the background, so setupContent can
        // already read the new value.
        AppKoin.editor = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
        AppKoin.editor.putBoolean("Finger Print", false)
        AppKoin.editor.apply()
        activity.setupContent()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        AppKoin.editor = activity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
        AppKoin.editor.putBoolean("Finger Print", true)
        AppKoin.editor.apply()
        activity.setupContent()
    }
}
