/*
 * Joins ResultCallable and Kotlin's Function over result type R, adding no members.
 */
package app.flow.types

interface ResultFlow<R> : ResultCallable<R>, Function<R>
