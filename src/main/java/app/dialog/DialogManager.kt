package app.dialog

import android.app.Dialog

/**
 * Holds the dialog on screen, so the handlers of its buttons, and later callbacks, can dismiss it.
 */
object DialogManager {
    var currentDialog: Dialog? = null

    var dialog: Dialog
        get() = currentDialog!!
        set(value) {
            currentDialog = value
        }

    fun current(): Dialog = dialog
}
