/*
 * Passes the ref's current string to the callback on the calling thread.
 */
package app.device

import kotlin.jvm.internal.Ref

fun batteryTechnologyReportCoroutine(callback: (String) -> Unit, result: Ref.ObjectRef<String>) {
    callback(result.element)
}
