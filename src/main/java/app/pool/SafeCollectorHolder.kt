package app.pool

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one shared emit reference that is created on first use.
 */
object SafeCollectorHolder {
    // Reference to FlowCollector.emit, invoked with an explicit continuation
    @Suppress("UNCHECKED_CAST")
    val safeCollectFn = FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
