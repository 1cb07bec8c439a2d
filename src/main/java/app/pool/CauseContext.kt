/*
 * Pairs a Throwable with delegate, forwarding every CoroutineContext call to it.
 */
package app.pool

import kotlin.coroutines.CoroutineContext

internal class CauseContext(val cause: Throwable, val delegate: CoroutineContext) : CoroutineContext by delegate
