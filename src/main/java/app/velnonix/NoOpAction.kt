/*
 * A () -> Unit that does nothing when invoked.
 */
package app.velnonix

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
