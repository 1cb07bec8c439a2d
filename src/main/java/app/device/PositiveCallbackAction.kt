package app.device

/**
 * Action to invoke the positive callback.
 */
class PositiveCallbackAction(val callback: (Boolean) -> Unit) : () -> Unit {
    /**
     * Reports true without dismissing any dialog.
     */
    override fun invoke() = callback(true)
}
