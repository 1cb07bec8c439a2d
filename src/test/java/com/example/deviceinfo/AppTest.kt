package com.example.deviceinfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import app.dialog.DialogManager
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.CatalogueServer
import java.time.Duration

/**
 * The screens' tests: the catalogue's stand-in server runs, and the Koin that ApplicationClass
 * starts for each test is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() = CatalogueServer.start()

    private val launched = ArrayList<ActivityController<*>>()

    /** Starts the activity; the test's end destroys it, so no later test's night-mode change recreates it. */
    protected fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(activity, intent).setup().also { launched += it }

    @After
    fun stopApp() {
        launched.filter { !it.get().isDestroyed }.forEach { it.destroy() }
        stopKoin()
        DialogManager.currentDialog = null
    }

    /** Runs the main looper for a second: past the clicks' 600 ms debounce. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    protected fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    /** MainActivity, switched by its bottom navigation to the given screen. */
    protected fun openTab(tab: Int): MainActivity {
        val main = launch(MainActivity::class.java).get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = tab
        idle()
        return main
    }
}
