package app.functions

/**
 * One-argument function that returns nothing.
 */
interface Consumer<T> : (T) -> Unit
