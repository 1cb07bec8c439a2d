package app.device

import android.app.Dialog

/**
 * Action to invoke the callback with the value 0 and dismiss the dialog.
 */
class DismissWithZeroAction(
    val callback: (Int) -> Unit,
    val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Sends 0, then dismisses the dialog passed in, not DialogManager's.
        callback(0)
        dialog.dismiss()
    }
}
