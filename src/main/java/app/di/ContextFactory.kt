package app.di

import android.content.Context
import ke.a_2
import kotlin.jvm.internal.Lambda

class  ContextFactory ( val context: Context) : Lambda<Context> (2),
    (a_2, he.a_2) -> Context {
    /**
     * Parameters unused; each call returns the one Context given at construction.
     */
    override fun invoke(p1: a_2, p2: he.a_2): Context {

        return context  // Directly return the provided context
    }
}
