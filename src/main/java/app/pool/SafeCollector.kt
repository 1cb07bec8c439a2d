package app.pool

import kotlin.coroutines.CoroutineContext

/** A flow collector bound to the context it collects in, x. */
class SafeCollector<T>(@JvmField val x: CoroutineContext)
