package app.functions

/**
 * One-argument callback that returns nothing, so a lambda can be converted to it.
 */
fun interface Consumer<T> : Function<Unit> { fun invoke(t: T) }
