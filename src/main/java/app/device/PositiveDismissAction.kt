package app.device

import app.dialog.DialogManager

/**
 * Action to invoke the positive callback and dismiss the dialog.
 */
class PositiveDismissAction(val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // The callback runs first. Dismissal is skipped when no dialog is current.
        callback(true)
        DialogManager.currentDialog?.dismiss()
    }
}
