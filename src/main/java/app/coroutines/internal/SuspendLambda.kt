package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * A [ContinuationImpl] that is also a function of the given arity
 * (the body of a suspending lambda).
 */
internal abstract class SuspendLambda(
    public final override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any> {
    /**
     * Renders through Reflection when t is null, otherwise defers to the inherited toString;
     * subclasses cannot override this.
     */
    final override fun toString(): String =
        if (t == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
