/*
 * A no-argument function object whose invocation does nothing and returns Unit.
 */
package app.settings

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
