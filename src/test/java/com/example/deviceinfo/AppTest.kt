package com.example.deviceinfo

import android.app.Application
import android.os.Looper
import app.dialog.DialogManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @After
    fun stopApp() {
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
}
