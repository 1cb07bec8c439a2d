/*
 * Starts process-wide services in onCreate, in this order: error reporting, mobile ads settings,
 * an app-open ad manager when a network is available, Koin with three module groups, and a theme
 * setup coroutine on the main dispatcher. Ads setup first claims an initialising flag under
 * adsSettings.lock. It then holds adsSettings.managerLock while it registers the listener and
 * callback and chooses the thread that runs initialisation.
 */
package com.example.deviceinfo.appclass

import android.app.Application
import android.os.RemoteException
import app.deviceinfo.repo.AppKoin
import com.example.deviceinfo.utilz.ads.AppOpenManager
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
import app.startup.KoinStartup
import app.startup.ThemeSetupCoroutine
import com.bugsnag.android.Bugsnag
import org.koin.core.context.startKoin
import app.datastore.repo.DataStoreViewModel

@Suppress("DEPRECATION")
class ApplicationClass : Application() {

    /**
     * Lazy, so the Koin lookup for DataStoreViewModel happens on first read rather than when the
     * Application object is constructed.
     */
    val serviceLazy = lazy { AppKoin.getKoin(this).get<DataStoreViewModel>(DataStoreViewModel::class, null, null) }
    override fun onCreate() {
        super.onCreate()

        // Error reporting: started once
        Bugsnag.start(this)

        // Ads initialization
        val adsSettings = MobileAdsSettings.getInstance()
        // return@run leaves only this block, so an early exit skips ads setup while the network
        // check, Koin start and theme coroutine still run.
        run {
            synchronized(adsSettings.lock) {
                // Skip when initialization is already running or finished
                if (adsSettings.isInitializing) {
                    return@run
                }
                if (adsSettings.isInitialized) {
                    return@run
                }
                // The flag is checked and set under the same lock, so two concurrent callers
                // cannot both get past this point.
                adsSettings.isInitializing = true
            }
            synchronized(adsSettings.managerLock) {
                try {
                    adsSettings.ensureManager(this)
                    adsSettings.manager.registerListener(SettingsListener(adsSettings))
                    adsSettings.manager.setCallback(SettingsCallback())
                } catch (e: RemoteException) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e)
                }
                AdsFlags.init(this)
                // Both executor branches also need initOnBackground to read true. For example,
                // backgroundInit false, executorInit true and initOnBackground true runs
                // InitRunnable on the secondary executor, while initOnBackground false always
                // initialises synchronously on the thread running onCreate.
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

        // The app-open manager is built only if a network is available at startup, and the
        // instance is not kept in a field here.
        if(AppUtils.isNetworkAvailable(this)){
            AppOpenManager(this)
        }

        // Dependency injection: may only be started once
        val modules = listOf(
            AppModules.viewModels,
            AppModules.repositories,
            AppModules.network
        )
        // A second start throws KoinAppAlreadyStartedException instead of replacing the first.
        startKoin(KoinStartup(this, modules))

        // This scope is tied to no lifecycle, so nothing here cancels the job. Main, since the theme
        // is observed with observeForever, which only runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            ThemeSetupCoroutine(this@ApplicationClass)
        }
    }
}
