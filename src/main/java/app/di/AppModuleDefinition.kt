package app.di

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

class AppModuleDefinition(val context: Context) : Lambda<Unit> (1),
    (ge.a_2) -> Unit {
    override fun invoke(module: ge.a_2) {
        val factory =  ContextSingleFactory(context)
        val qualifier = je.a_2.f

        val definition = ce.a_2<Context>(
              qualifier,
              Context::class,
              factory,
              1
        )

        // This one instanceFactory backs both registrations below, so both keys resolve through
        // it.
        val instanceFactory = ee.c_2(definition)
        module.a(
            b0.d_2.j(
                definition.b,
                null,
                qualifier
            ), instanceFactory, false
        )
        // Eagerly created definitions are also kept in the module's set
        if (module.a) {
            module.b.add(instanceFactory)
        }
        val existingDefinition =  Application::class
        // Application is appended to definition.f before the second registration, which keys on
        // it.
        definition.f = definition.f + existingDefinition

        // The second registration passes true where the first passed false.
        module.a(
            b0.d_2.j(
                existingDefinition,
                null,
                definition.a_5
            ), instanceFactory, true
        )
    }

}
