/*
 * A singleton () -> Unit whose invocation does nothing, for places that need a callback.
 */
package app.settings

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
