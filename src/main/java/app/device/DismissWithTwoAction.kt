package app.device

import android.app.Dialog

/**
 * Action to invoke the callback with the value 2 and dismiss the dialog.
 */
class DismissWithTwoAction(
    val callback: (Int) -> Unit,
    val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Sends 2, then dismisses the dialog passed in, not DialogManager's.
        callback(2)
        dialog.dismiss()
    }
}
