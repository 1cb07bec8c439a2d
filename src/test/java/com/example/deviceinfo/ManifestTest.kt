/*
 * Checks the merged manifest: the package name, and that exactly one activity, SplashActivity,
 * answers the launcher intent.
 */
package com.example.deviceinfo

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun launcherIsTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.deviceinfo.viewphone.information", app.packageName)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // setPackage limits matches to this app, so a list of exactly one name proves a single
        // launcher entry.
        val found = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        assertEquals(listOf("com.example.deviceinfo.views.activities.splashactivity.SplashActivity"), found)
    }
}
