/*
 * Runs the onDismiss callback, fixed at EmptyAction, then dismisses the dialog that
 * DialogManager.current() returns.
 */
package app.device

import app.settings.EmptyAction
import app.dialog.DialogManager

/**
 * Action to close the dialog.
 */
class CloseDialogAction : () -> Unit {
    val onDismiss: () -> Unit = EmptyAction
    override fun invoke() {
        onDismiss()
        DialogManager.current().dismiss()
    }
}
