/*
 * Abstract continuation fixed to EmptyCoroutineContext: construction throws
 * IllegalArgumentException when a non-null completion carries any other context, and context
 * returns the empty one.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import mc.a_2

/**
 * Base class for all coroutines that restrict accessing their context.
 */
internal abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) : a_2(completion) {
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
