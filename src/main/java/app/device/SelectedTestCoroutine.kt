/*
 * Adds the number of selected entries in the shared test list to the counter, without resetting
 * the counter first.
 */
package app.device

import kotlin.jvm.internal.Ref

// Counts the selected test items
fun selectedTestCoroutine(selectedTestsCoroutine: Ref.IntRef) {
    for (i in PhoneTestFunction.testItems.indices) {
        if (PhoneTestFunction.testItems[i].selected) {
            selectedTestsCoroutine.element++
        }
    }
}
