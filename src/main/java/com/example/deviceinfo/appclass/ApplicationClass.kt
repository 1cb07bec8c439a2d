package com.example.deviceinfo.appclass

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.RemoteException
import config.ConfigHolder
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.utilz.ads.AppOpenManager
import d9.ManifestConfigReader
import de.ConfigAlreadySetException
import g4.AppModules
import app.device.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l7.AdsFlagProvider
import l7.BackgroundInitRunnable
import l7.InitRunnable
import l7.MobileAdsSettings
import l7.SettingsListener
import q8.AdExecutors
import q8.AdLogger
import q8.AdsFlags
import q8.AdsInit
import q8.SettingsCallback
import s2.Bugsnag
import s2.Client
import s2.Configuration
import app.startup.KoinStartup
import app.datastore.repo.DataStoreViewModel
import zd.ConfigBuilder

@Suppress("DEPRECATION")
class ApplicationClass : Application() {

    /**
     * The lookup runs on first access, after the dependency injection configuration has been set
     * in onCreate.
     */
    private val serviceLazy = lazy { AppKoin.getScope(this).get(DataStoreViewModel::class, null, null) }
    override fun onCreate() {
        super.onCreate()

        // Error reporting: read the configuration from the manifest meta-data and create the client once
        val configReader = ManifestConfigReader()
        // Any failure reading the manifest meta-data aborts startup with an IllegalStateException
        // that wraps the cause.
        val config: Configuration = try {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            configReader.read(applicationInfo.metaData)
        } catch (e: Exception) {
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", e)
        }
        // The null check and the assignment share one lock, so concurrent starts create only one
        // Client. A second call logs and keeps the first.
        synchronized(Bugsnag.a) {
            if (Bugsnag.b == null) {
                Bugsnag.b = Client(this, config)
            } else {
                Bugsnag.a().q.k("Multiple Bugsnag.start calls detected. Ignoring.")
            }
        }

        // Ads initialization
        val adsSettings = MobileAdsSettings.getInstance()
        run {
            // Both flags are checked and isInitializing is set under one lock, so only one caller
            // gets past this block.
            synchronized(adsSettings.lock) {
                // Skip when initialization is already running or finished
                if (adsSettings.isInitializing) {
                    return@run
                }
                if (adsSettings.isInitialized) {
                    return@run
                }
                adsSettings.isInitializing = true
            }
            synchronized(adsSettings.managerLock) {
                // A RemoteException during manager setup is only logged, and initialization
                // continues.
                try {
                    adsSettings.ensureManager(this)
                    adsSettings.manager.registerListener(SettingsListener(adsSettings))
                    adsSettings.manager.setCallback(SettingsCallback())
                } catch (e: RemoteException) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e)
                }
                AdsFlags.init(this)
                // Both background branches also need initOnBackground. Otherwise initialization
                // runs synchronously inside onCreate.
                if ((AdsInit.backgroundInit.get() as Boolean) &&
                    (AdsFlagProvider.instance.reader.read(AdsFlags.initOnBackground) as Boolean)
                ) {
                    AdLogger.debug("Initializing on bg thread")
                    AdExecutors.background.execute(BackgroundInitRunnable(adsSettings, this))
                } else if ((AdsInit.executorInit.get() as Boolean) &&
                    (AdsFlagProvider.instance.reader.read(AdsFlags.initOnBackground) as Boolean)
                ) {
                    AdExecutors.secondary.execute(InitRunnable(adsSettings, this))
                } else {
                    AdLogger.debug("Initializing on calling thread")
                    adsSettings.initialize(this)
                }
            }
        }

        // The app-open manager is created only if the network is up at startup.
        if(AppUtils.isNetworkAvailable(this)){
            AppOpenManager(this)
        }

        // Dependency injection: may only be started once
        val modules = listOf(
            AppModules.viewModels,
            AppModules.repositories,
            AppModules.network
        )
        val startup = KoinStartup(this, modules)
        // current is set under the lock before startup.invoke runs. A second start throws
        // ConfigAlreadySetException instead of replacing it.
        synchronized(ConfigHolder.lock) {
            val builder = ConfigBuilder()
            if (ConfigHolder.current != null) {
                throw ConfigAlreadySetException()
            }
            ConfigHolder.current = builder.config
            startup.invoke(builder)
            builder.complete()
        }

        // This scope is tied to no lifecycle, so nothing here cancels the job.
        CoroutineScope(Dispatchers.IO).launch {
            themeSetupCoroutine(this@ApplicationClass)
        }
    }
}
