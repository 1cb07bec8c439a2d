package app.di

import android.content.Context
import ke.a_2
import kotlin.jvm.internal.Lambda

class ContextSingleFactory (  val context: Context) : Lambda<Context> (2),
    (a_2, he.a_2) -> Context {
    /**
     * Both arguments are ignored; every call yields the same captured Context.
     */
    override fun invoke(p1: a_2, p2: he.a_2): Context {
        return context  // Return the context directly
    }
}
