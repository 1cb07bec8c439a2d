package app.device

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ignores the error and launches the report coroutine on the main dispatcher.
 */
class LaunchErrorHandler(
    val callback: (String) -> Unit,
    val resultRef: Ref.ObjectRef<String>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // The throwable is never inspected; every call starts a new main-thread report coroutine.
        CoroutineScope(Dispatchers.Main).launch { batteryTechnologyReportCoroutine(callback, resultRef) }
    }
}
