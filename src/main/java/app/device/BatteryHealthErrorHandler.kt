/*
 * Completion handler that ignores the throwable it gets and hands the shared ref's current string
 * to the callback on the main dispatcher.
 */
package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BatteryHealthErrorHandler(callback: (String?) -> Unit, result: Ref.ObjectRef<String?>) : (Throwable?) -> Unit {
    val callback: (String?) -> Unit
    val result: Ref.ObjectRef<String?>

    override fun invoke(exception: Throwable?) {
        CoroutineScope(Dispatchers.Main).launch {
            // The ref is read when the coroutine runs, not when the handler is built, so later
            // writes are seen.
            callback(result.element)
        }
    }

    init {
        this.callback = callback
        this.result = result
    }
}
