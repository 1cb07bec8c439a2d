package app.di

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier._q

@OptIn(KoinInternalApi::class)
class AppModuleDefinition(val context: Context) : Lambda<Unit> (1),
    (Module) -> Unit {
    override fun invoke(module: Module) {
        val factory =  ContextSingleFactory(context)
        val qualifier = _q("_root_") // Koin's root scope qualifier

        val definition = BeanDefinition<Context>(
              qualifier,
              Context::class,
              definition = factory,
              kind = Kind.Singleton
        )

        // This one instanceFactory backs both registrations below, so both keys resolve through
        // it.
        val instanceFactory = SingleInstanceFactory(definition)
        module.indexPrimaryType(instanceFactory)
        // Module(false) is not created at start, so no eager instance is kept.
        val existingDefinition =  Application::class
        // Application is appended to the secondary types before the second registration, which
        // keys on it.
        definition.secondaryTypes = definition.secondaryTypes + existingDefinition

        module.indexSecondaryTypes(instanceFactory)
    }

}
