package app.startup

import android.app.Application
import android.content.Context

import com.example.deviceinfo.appclass.ApplicationClass

import app.di.AppModuleDefinition
import app.di.ContextFactory

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier._q
import org.koin.core.time.measureDuration

@OptIn(KoinInternalApi::class)
class KoinStartup(val app: ApplicationClass, val modules: List<Module>) : (KoinApplication) -> Unit {
	override fun invoke(koinApplication: KoinApplication) {
		val koin: Koin = koinApplication.koin
		
		val androidContext = app.applicationContext
		val logger = koin.logger
		
		// App modules use KoinApplication's default override setting (it has no getter), like the
		// context module, which always allows override.
		val allowOverride = true
		if (logger.isAt(Level.INFO)) {
			logger.info("[init] declare Android Context")
		}
		// An Application goes through AppModuleDefinition; any other context gets a singleton
		// Context definition built by hand.
		if (androidContext is Application) {
			val module = Module(false)
			AppModuleDefinition(androidContext).invoke(module)
			// The context module is loaded with override allowed and before the app modules, so
			// those modules can resolve Context.
			koin.loadModules(listOf(module), true)
		} else {
			// registers the context as a singleton definition in the root scope
			val module = Module(false)
			val scopeQualifier = _q("_root_") // Koin's root scope qualifier
			val beanDefinition = BeanDefinition(
				scopeQualifier,
				Context::class,
				definition = ContextFactory(androidContext),
				kind = Kind.Singleton
			)
			// Keyed by primary type with no qualifier in the root scope.
			val factory = SingleInstanceFactory(beanDefinition)
			module.indexPrimaryType(factory)
			// Module(false) is not created at start, so no eager instance is kept.
			koin.loadModules(listOf(module), true)
		}
		
		// load the app modules, timing them when INFO logging is on
		if (logger.isAt(Level.INFO)) {
			// The count covers every registered instance, including the context definition loaded
			// above.
			val duration = measureDuration { koin.loadModules(modules, allowOverride) }
			
			val instanceRegistry = koin.instanceRegistry
			val numOfDefinition = instanceRegistry.instances.size
			logger.info("loaded $numOfDefinition definitions - $duration ms")
		} else koin.loadModules(modules, allowOverride)
		
	}
}
