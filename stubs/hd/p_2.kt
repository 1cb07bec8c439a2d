// Stand-in for kotlinx.coroutines' internal scope coroutine type that app/pool/SafeCollectorCheck
// names (not public API): a Job that tells its parent through its handle.
package hd

import kotlinx.coroutines.Job

interface p_2<T> : Job {
    fun G(): Handle?

    interface Handle {
        val parent: Job?
    }
}
