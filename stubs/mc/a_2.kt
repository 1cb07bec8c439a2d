// Stand-in for the Kotlin runtime's internal continuation base types that
// app/coroutines/internal names (not public API): the smallest types that let that code build.
package mc

import kotlin.coroutines.Continuation

abstract class a_2(@JvmField val t: Continuation<Any?>?) : Continuation<Any?> {
    open fun q() {}

    override fun resumeWith(result: Result<Any?>) {
        q()
        t?.resumeWith(result)
    }
}

object b_2 {
    /** Marks a continuation whose intercepted form has been released. */
    @JvmField
    val t: Continuation<Any?> = object : Continuation<Any?> {
        override val context get() = kotlin.coroutines.EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) = error("This continuation is already complete")
    }
}
