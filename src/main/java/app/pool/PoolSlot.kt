/*
 * ObjectPool claims slots through tryAcquire and, on release, resumes the non-null continuations
 * that takeWaiters returns.
 */
package app.pool

import kotlin.coroutines.Continuation

internal abstract class PoolSlot<F> {
    abstract fun tryAcquire(pool: F): Boolean
    abstract fun takeWaiters(pool: F): Array<Continuation<Unit>?>
}
