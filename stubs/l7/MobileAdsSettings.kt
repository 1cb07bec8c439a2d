// Stand-in for Google Mobile Ads' internal start-up types that ApplicationClass names (not served
// here): initializing only marks the settings initialized.
package l7

import android.content.Context
import q8.SettingsCallback

class MobileAdsSettings private constructor() {
    val lock = Any()
    val managerLock = Any()
    var isInitializing = false
    var isInitialized = false
    lateinit var manager: Manager

    class Manager {
        fun registerListener(listener: SettingsListener) {}
        fun setCallback(callback: SettingsCallback) {}
    }

    fun ensureManager(context: Context) {
        if (!::manager.isInitialized) manager = Manager()
    }

    fun initialize(context: Context) {
        synchronized(lock) {
            isInitialized = true
            isInitializing = false
        }
    }

    companion object {
        private val instance = MobileAdsSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}

class SettingsListener(val settings: MobileAdsSettings)

class BackgroundInitRunnable(val settings: MobileAdsSettings, val context: Context) : Runnable {
    override fun run() = settings.initialize(context)
}

class InitRunnable(val settings: MobileAdsSettings, val context: Context) : Runnable {
    override fun run() = settings.initialize(context)
}

class AdsFlagProvider private constructor() {
    class Reader {
        fun read(flag: Any): Any = flag == q8.AdsFlags.initOnBackground && false
    }

    val reader = Reader()

    companion object {
        @JvmField
        val instance = AdsFlagProvider()
    }
}
