/*
 * Declares a three-argument function type returning R that can be written as a lambda.
 */
package app.functions

fun interface TriFunction<P1, P2, P3, R> : Function<R> { fun apply(p1: P1, p2: P2, p3: P3) : R }
