/*
 * A Koin definition lambda that ignores its scope and parameters and returns the context given to
 * its constructor on every call.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class  ContextFactory ( val context: Context) : Lambda<Context> (2),
    (Scope, ParametersHolder) -> Context {
    override fun invoke(p1: Scope, p2: ParametersHolder): Context {

        return context  // Directly return the provided context
    }
}
