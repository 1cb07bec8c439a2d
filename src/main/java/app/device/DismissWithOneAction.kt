package app.device

import android.app.Dialog

/**
 * Action to invoke the callback with the value 1 and dismiss the dialog.
 */
class DismissWithOneAction(
    val callback: (Int) -> Unit,
    val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Sends 1, then dismisses the dialog passed in, not DialogManager's.
        callback(1)
        dialog.dismiss()
    }
}
