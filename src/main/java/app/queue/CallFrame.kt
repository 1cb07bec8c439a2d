/*
 * Holds a coroutine context, two parallel fixed-size arrays of values and thread-context elements,
 * and a mutable index cursor.
 */
package app.queue

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class CallFrame(@JvmField val scope: CoroutineContext, size: Int) {

    @JvmField
    var index: Int = 0

    @JvmField
    val values: Array<Any?> = arrayOfNulls(size)

    @JvmField
    val callbacks: Array<ThreadContextElement<Any?>?> = arrayOfNulls(size)

}
