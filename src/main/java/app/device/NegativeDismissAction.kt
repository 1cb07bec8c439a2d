package app.device

import app.dialog.DialogManager

/**
 * Action to invoke the negative callback and dismiss the dialog.
 */
class NegativeDismissAction(val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // False is reported first. Dismissal is skipped when no dialog is current.
        callback(false)
        DialogManager.currentDialog?.dismiss()
    }
}
