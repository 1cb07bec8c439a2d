package app.device

/**
 * Action to invoke the negative callback.
 */
class NegativeCallbackAction(val callback: (Boolean) -> Unit) : () -> Unit {
    /**
     * Reports false and leaves any open dialog showing.
     */
    override fun invoke() = callback(false)
}
