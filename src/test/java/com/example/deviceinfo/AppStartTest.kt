/*
 * Runs the app from launch under Robolectric. It checks that the application starts crash
 * reporting, ads and Koin. It checks that the splash picks its delay and whether to show an ad
 * from connectivity, then hands over to MainActivity. Further tests check that a saved theme index
 * and a saved language reach the app, and that the bottom navigation reaches each of its three
 * screens.
 */
package com.example.deviceinfo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import api.ApiService
import app.datastore.repo.DataStoreRepo
import app.settings.OnDemandState
import app.startup.ThemeObserver
import com.bugsnag.android.Bugsnag
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.appclass.ApplicationClass
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.example.deviceinfo.views.activities.splashactivity.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import l7.MobileAdsSettings
import network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import phones.data.PhoneRepository
import java.time.Duration

class AppStartTest : AppTest() {
    @After
    fun stop() {
        // Koin is stopped here as well as in the base teardown.
        stopKoin()
        // Resets the ad flag, so one test's shown ad does not carry into the next.
        OnDemandState.adShown = false
    }

    @Test
    fun startRunsWholeAndSplashLeadsOnToMain() {
        assertTrue(Bugsnag.started)
        assertTrue(MobileAdsSettings.getInstance().isInitialized)
        val koin = GlobalContext.get()
        // Resolving ApiService checks that the Koin graph started by the application can build it.
        koin.get<ApiService>()
        val splash = launch(SplashActivity::class.java).get()
        assertEquals(7000, splash.splashDelayMs)
        // Online, the splash shows its on-demand ad, and OnDemandState records it.
        assertTrue(OnDemandState.adShown)
        // The catalogue's data load reaches the search results.
        waitFor { koin.get<PhoneRepository>().result.value is ApiResult.Success }
        // Advancing the main looper by the full 7 s online delay lets the splash's timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // The next started activity must be MainActivity, and the splash must finish itself.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineSplashWaitsLessAndRequestsNoAd() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no default network and no active network info, the device reads as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch(SplashActivity::class.java).get()
        // Offline, the delay drops from 7000 to 2000 ms and no ad is shown.
        assertEquals(2000, splash.splashDelayMs)
        assertFalse(OnDemandState.adShown)
    }

    @Test
    fun savedThemeIndexIsApplied() {
        val repo = GlobalContext.get().get<DataStoreRepo>()
        // Index 1 written to the data store must reach the app's theme handling on its own;
        // waitFor polls until night mode is on.
        runBlocking { repo.getDataStore(app).edit { it[OnDemandState.themeMode] = 1 } }
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        val observer = ThemeObserver(app as ApplicationClass)
        // Calling the observer directly covers the other two indexes: 2 gives light, 0 follows the
        // system.
        observer.onChanged(2)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        observer.onChanged(0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedLanguageGivesActivitiesItsLocale() {
        // The language is stored under AllLanguages in Device_Info before the splash launches, so
        // the splash starts with it.
        app.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit().putString("AllLanguages", "fr").commit()
        val splash = launch(SplashActivity::class.java).get()
        assertEquals("fr", splash.resources.configuration.locales[0].language)
        // The app name is compared between the default context and the French one, so it must be
        // the same in both.
        assertEquals(app.getString(R.string.app_name), splash.getString(R.string.app_name))
    }

    @Test
    fun bottomNavigationSwitchesBetweenTheThreeScreens() {
        val main = launch(MainActivity::class.java).get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavMain)
        val controller = main.findNavController(R.id.fragmentNavHost)
        for (screen in listOf(R.id.phonesFragment, R.id.settingsFragment, R.id.homeFragment)) {
            nav.selectedItemId = screen
            // Each selection is idled on the main looper before the nav controller's destination
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, controller.currentDestination!!.id)
        }
    }

}
