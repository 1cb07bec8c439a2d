/*
 * Shows the rate-us dialog built by RateUsDialogBinder and keeps it in the shared
 * DialogManager.dialog field, so the dialog lives in state that outlasts this call. The later
 * button and the rating bar each get their own listener. The rating listener receives the no-op
 * EmptyCallback.
 */
package app.settings

import android.app.Dialog
import app.device.AppUtils.ClickAction
import app.device.CloseDialogAction
import app.device.RateUsDialogBinder
import app.device.RatingBarListener
import app.dialog.DialogManager
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

class RatingDialogAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        val action = fragment.myActivity
        val callback = EmptyCallback
        lazy(RateUsDialogBinder(action)).value.let {
            DialogManager.dialog = Dialog(action)
            DialogManager.dialog.setContentView(it.root)
            // The dialog is not cancelable, so the back key and outside taps do not close it. Only
            // the handlers attached below act on it.
            DialogManager.dialog.setCancelable(false)
            DialogManager.dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Example: a 1080x2400 screen gives a dialog window of 972x2160 pixels.
            val width = (action.resources.displayMetrics.widthPixels * 0.9).toInt()
            val height = (action.resources.displayMetrics.heightPixels * 0.9).toInt()

            DialogManager.dialog.window?.setLayout(
                width,
                height,
            )
            it.btnLater.setOnClickListener(
                ClickAction(CloseDialogAction())
            )
            it.ratingBar.setOnRatingBarChangeListener(RatingBarListener(callback, action))
            DialogManager.dialog.show()
        }
    }
}
