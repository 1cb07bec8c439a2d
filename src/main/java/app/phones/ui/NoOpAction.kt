/*
 * A shared action that does nothing, where a callback is required.
 */
package app.phones.ui

object NoOpAction : () -> Unit {
    override operator fun invoke() = Unit
}
