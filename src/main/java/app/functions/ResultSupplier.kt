/*
 * Declares a no-argument supplier of R. It is not a fun interface, so classes implement it.
 */
package app.functions

interface ResultSupplier<R> :  Function<R> {
    fun get(): R
}
