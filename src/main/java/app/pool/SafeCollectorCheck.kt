/*
 * Counts context elements that match the value collector.x returns for the same key, and returns
 * the running total. Job elements are matched by walking up their parent jobs, and any other
 * mismatch returns Int.MIN_VALUE.
 */
package app.pool

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

internal class SafeCollectorCheck(val collector: SafeCollector<*>) :
    (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorJob = collector.x[key]
        return if (key === Job) {
            val collectJob = collectorJob as Job?
            // Walk up through scope coroutines until the collector's job or another job is reached
            var expectedParent = element as Job?
            while (expectedParent != null) {
                if (expectedParent === collectJob || expectedParent !is hd.p_2<*>) break
                // If G() returns null, the walk ends at null, which passes only when collectJob is
                // also null.
                expectedParent = expectedParent.G()?.parent
            }
            when {
                // Throws IllegalStateException when the walk stopped on a job other than
                // collectJob.
                expectedParent !== collectJob -> error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $expectedParent, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )

                collectJob == null -> count
                else -> count + 1
            }
        } else {
            // Int.MIN_VALUE keeps the total far below the element count even after later matches
            // add to it.
            if (element !== collectorJob) Int.MIN_VALUE else count + 1
        }
    }
}
