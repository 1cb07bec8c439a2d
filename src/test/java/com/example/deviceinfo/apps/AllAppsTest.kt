package com.example.deviceinfo.apps

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AllAppsTest : AppTest() {
    @Before
    fun setUp() {
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        install("com.acme.notes", "notes", 0)
        install("com.acme.Atlas", "Atlas", 0)
        install("com.acme.core", "Core Services", ApplicationInfo.FLAG_SYSTEM)
    }

    private fun install(pkg: String, label: String, flags: Int) {
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    // Taps a home card and opens the screen it starts.
    private fun openFromCard(card: Int): AllAppsActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(card).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AllAppsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AllAppsActivity::class.java, intent).setup().get()
    }

    private fun AllAppsActivity.names(): List<String> {
        val end = System.currentTimeMillis() + 10_000
        val rv = findViewById<RecyclerView>(R.id.rvApps)
        while (rv.childCount == 0 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvAppName).text.toString() }
    }

    @Test
    fun userAppsCardListsUserApps() {
        val names = openFromCard(R.id.clUserApps).names()
        assertTrue(names.containsAll(listOf("notes", "Atlas")))
        assertTrue("Core Services" !in names)
    }

    @Test
    fun systemAppsCardListsSystemApps() {
        val names = openFromCard(R.id.clSystemApps).names()
        assertTrue("Core Services" in names)
        assertTrue("notes" !in names && "Atlas" !in names)
    }

    @Test
    fun nameSortIsCaseSensitiveAndATapShowsTheAppsDetails() {
        val screen = openFromCard(R.id.clUserApps)
        screen.names()
        val filters = screen.findViewById<RecyclerView>(R.id.rvFilterApps)
        val nameFilter = (0 until filters.childCount).map { filters.getChildAt(it) }
            .first { (it as TextView).text == screen.getString(R.string.textName) }
        // First tap sorts high to low, the second low to high; uppercase sorts before lowercase.
        nameFilter.performClick(); idle()
        assertEquals("notes", screen.names().first())
        nameFilter.performClick(); idle()
        val ascending = screen.names()
        assertTrue(ascending.indexOf("Atlas") < ascending.indexOf("notes"))

        val rv = screen.findViewById<RecyclerView>(R.id.rvApps)
        rv.getChildAt(ascending.indexOf("Atlas")).performClick(); idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val details = sheet.findViewById<RecyclerView>(R.id.rvAppDetails)
        val rows = (0 until details.childCount).map { (details.getChildAt(it) as TextView).text.toString() }
        assertEquals("Atlas", rows[0])
        assertEquals("com.acme.Atlas", rows[4])
    }

    @Test
    fun backClosesTheScreen() {
        val screen = openFromCard(R.id.clSystemApps)
        screen.findViewById<View>(R.id.ivBackAllAppsFragment).performClick(); idle()
        assertTrue(screen.isFinishing)
    }
}
