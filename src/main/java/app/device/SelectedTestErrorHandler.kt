/*
 * Completion handler that ignores the throwable and delivers the shared counter's current value to
 * the callback on the main dispatcher, so a count still reaches the caller when the work failed.
 */
package app.device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SelectedTestErrorHandler(callback: (Int) -> Unit, selectedTestsCoroutine: Ref.IntRef) : (Throwable?) -> Unit {
    val callback: (Int) -> Unit
    val selectedTestsCoroutine: Ref.IntRef

    override fun invoke(exception: Throwable?) {
        CoroutineScope(Dispatchers.Main).launch {
            callback(selectedTestsCoroutine.element)
        }
    }

    init {
        this.callback = callback
        this.selectedTestsCoroutine = selectedTestsCoroutine
    }
}
