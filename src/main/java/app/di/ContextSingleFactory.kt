/*
 * Supplies the singleton Context for the app module's Koin definition; it ignores scope and
 * parameters and returns the stored context.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class ContextSingleFactory (  val context: Context) : Lambda<Context> (2),
    (Scope, ParametersHolder) -> Context {
    override fun invoke(p1: Scope, p2: ParametersHolder): Context {
        return context  // Return the context directly
    }
}
