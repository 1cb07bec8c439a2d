/*
 * Abstract continuation whose context comes from the constructor or, by default, from the
 * completion; q() releases any cached intercepted continuation other than itself to the context's
 * ContinuationInterceptor, then sets the cache to b_2.t.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import mc.a_2
import mc.b_2

internal abstract class ContinuationImpl(completion: Continuation<Any?>?, private val _context: CoroutineContext?) : a_2(completion) {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * A null completion leaves the context null, so reading context afterwards throws.
     */
    constructor(completion: Continuation<Any?>?) : this(
        completion,
        completion?.context
    )

    /**
     * Returns the context of this coroutine.
     */
    override val context: CoroutineContext
        get() = _context!!

    override fun q() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = b_2.t
    }
}
