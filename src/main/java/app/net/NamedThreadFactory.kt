/*
 * Thread factory that wraps each runnable in a NamedThread with the same name and priority.
 */
package app.net

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    private val threadName: String,
    private val threadPriority: Int) : ThreadFactory {
    override fun newThread(threadRunnable: Runnable): Thread = NamedThread(threadRunnable, threadName, threadPriority)
}
