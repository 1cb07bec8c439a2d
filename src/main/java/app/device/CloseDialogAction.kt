package app.device

import app.settings.EmptyAction
import dialogs.DialogManager

/**
 * Action to close the dialog.
 */
class CloseDialogAction : () -> Unit {
    val onDismiss: () -> Unit = EmptyAction.INSTANCE
    override fun invoke() {
        // The onDismiss hook runs before DialogManager.current() is dismissed.
        onDismiss()
        DialogManager.current().dismiss()
    }
}
