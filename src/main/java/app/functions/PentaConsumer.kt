/*
 * Declares a five-argument callback whose accept method takes untyped Any values and returns
 * nothing.
 */
package app.functions

fun interface PentaConsumer<P1, P2, P3, P4, P5, R> : Function<R> {
    fun accept(p1: Any, p2: Any, p3: Any, p4: Any, p5: Any)
}
