/*
 * Declares a two-argument function type returning R that can be written as a lambda.
 */
package app.functions

fun interface BiFunction<P1, P2, R> : Function<R> { fun apply(p1: P1, p2: P2) : R }
