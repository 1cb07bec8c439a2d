package app.net

/** A thread with a name and a priority. */
class NamedThread(runnable: Runnable, name: String, threadPriority: Int) : Thread(runnable, name) {
    init {
        priority = threadPriority
    }
}
