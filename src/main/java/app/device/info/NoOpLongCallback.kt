package app.device.info

/**
 * Callback that ignores the measured size.
 */
object NoOpLongCallback : (Long) -> Unit {
    /**
     * Used where only the formatted string from getUsedStorage is needed.
     */
    override fun invoke(sizeGb: Long) {
    }
}
