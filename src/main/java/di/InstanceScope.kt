package di

import app.params.ParameterHolder
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier

/** Resolves an instance of a type, by qualifier and parameters. */
interface InstanceScope {
    fun resolve(type: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParameterHolder?)?): Any?
}
