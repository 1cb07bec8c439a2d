/*
 * Drives the installed apps screen through fake packages placed in the shadow package manager,
 * with storage sizes and usage events. Three packages are installed before each test: two user
 * apps and one system app. Each test opens the screen from a home card, reads the shown rows and
 * taps filters, rows and sheet buttons. It then checks list membership, the three sort orders in
 * both directions, the summary and full detail sheets, and the share and settings intents the
 * sheet starts.
 */
package com.example.deviceinfo.apps

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AllAppsTest : AppTest() {
    @Before
    fun setUp() {
        // Usage stats access is marked allowed for this app's uid and package, since the launch
        // sort reads UsageStatsManager events.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // CAMERA is granted to this app, and notes is the one package that requests it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // notes is 1000 + 500 = 1500 bytes, requests one permission and declares one activity.
        install("com.acme.notes", "notes", 0, 1000, 500) {
            requestedPermissions = arrayOf(Manifest.permission.CAMERA)
            activities = arrayOf(ActivityInfo().apply { name = "com.acme.notes.NoteActivity"; packageName = "com.acme.notes" })
        }
        // 2L shl 20 is 2 MiB of code and 1L shl 20 is 1 MiB of data, 3,145,728 bytes in all, which
        // the summary shows as 3.00 MB.
        install("com.acme.Atlas", "Atlas", 0, 2L shl 20, 1L shl 20)
        // FLAG_SYSTEM puts Core Services on the system list only, with zero bytes.
        install("com.acme.core", "Core Services", ApplicationInfo.FLAG_SYSTEM, 0, 0)
    }

    /**
     * Installs the package and records its code and data bytes for the current user on the default
     * volume; more can add fields such as permissions or activities.
     */
    private fun install(pkg: String, label: String, flags: Int, code: Long, data: Long, more: PackageInfo.() -> Unit = {}) {
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            // nonLocalizedLabel gives the name the list shows.
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags }
            more()
        }
        shadowOf(app.packageManager).installPackage(info)
        val stats = StorageStats().apply { codeBytes = code; dataBytes = data }
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats)
    }

    // Taps a home card and opens the screen it starts.
    private fun openFromCard(card: Int): AllAppsActivity {
        val home = launch(MainActivity::class.java).get()
        idle()
        home.findViewById<View>(card).performClick()
        // The card starts an activity rather than showing a view, so the started intent is read
        // from the shadow and launched by hand with the same extras.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AllAppsActivity::class.java.name, intent.component!!.className)
        return launch(AllAppsActivity::class.java, intent).get()
    }

    /**
     * Reads the names of the attached row views only, so it sees the rows laid out rather than the
     * whole list.
     */
    private fun AllAppsActivity.names(): List<String> {
        val end = System.currentTimeMillis() + 10_000
        val rv = findViewById<RecyclerView>(R.id.rvApps)
        // Polls for up to 10 s until rows appear; if none appear in time it returns an empty list
        // rather than failing.
        while (rv.childCount == 0 && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvAppName).text.toString() }
    }

    @Test
    fun userAppsCardListsUserApps() {
        val names = openFromCard(R.id.clUserApps).names()
        assertTrue(names.containsAll(listOf("notes", "Atlas")))
        // The user card leaves out the system app.
        assertTrue("Core Services" !in names)
    }

    @Test
    fun systemAppsCardListsSystemApps() {
        val names = openFromCard(R.id.clSystemApps).names()
        assertTrue("Core Services" in names)
        // The system card leaves out both user apps.
        assertTrue("notes" !in names && "Atlas" !in names)
    }

    /**
     * Finds the filter chip by its shown text, taps it and idles past the click debounce.
     */
    private fun AllAppsActivity.tapFilter(label: Int) {
        val filters = findViewById<RecyclerView>(R.id.rvFilterApps)
        (0 until filters.childCount).map { filters.getChildAt(it) }
            .first { (it as TextView).text == getString(label) }.performClick()
        idle()
    }

    private fun rows(sheet: android.app.Dialog): List<String> {
        val list = sheet.findViewById<RecyclerView>(R.id.rvAppDetails)
        // Each row of a sheet's detail list is a plain TextView.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun sortsByNameSizeAndLaunchesAndTheDetailsControlShowsTheSummary() {
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // notes gets two foreground events and Atlas one, the counts the launch sort uses.
        for ((pkg, time) in listOf("com.acme.notes" to 1000L, "com.acme.notes" to 2000L, "com.acme.Atlas" to 3000L))
            usage.addEvent(pkg, time, UsageEvents.Event.MOVE_TO_FOREGROUND)
        val screen = openFromCard(R.id.clUserApps)
        // This first read only waits for the list to load before any filter is tapped.
        screen.names()
        // First tap sorts high to low, the second low to high; uppercase sorts before lowercase.
        screen.tapFilter(R.string.textName)
        // By character code 'n' is 110 and 'A' is 65, so notes leads the descending order.
        assertEquals("notes", screen.names().first())
        screen.tapFilter(R.string.textName)
        val ascending = screen.names()
        assertTrue(ascending.indexOf("Atlas") < ascending.indexOf("notes"))
        // Sizes are the app's and data bytes: Atlas 3 MB, notes 1500 bytes, this app none.
        screen.tapFilter(R.string.textSize)
        // Largest first: Atlas at 3,145,728 bytes comes before notes at 1,500.
        assertEquals(listOf("Atlas", "notes"), screen.names().take(2))
        screen.tapFilter(R.string.textSize)
        val bySize = screen.names()
        // Ascending puts this app, with no recorded size, ahead of the two, so they are the last
        // two rows.
        assertEquals(listOf("notes", "Atlas"), bySize.takeLast(2))

        val rv = screen.findViewById<RecyclerView>(R.id.rvApps)
        // In ascending size order the last row is Atlas, so its details icon opens Atlas's summary
        // sheet.
        rv.getChildAt(bySize.lastIndex).findViewById<View>(R.id.ivAppDetails).performClick(); idle()
        val summary = rows(ShadowDialog.getLatestDialog())
        // The summary's first two rows are the name and the total size.
        assertEquals(listOf("Atlas", "3.00 MB"), summary.take(2))
        // The rows after the fourth are the package name and the launch count, 1 for Atlas.
        assertEquals(listOf("com.acme.Atlas", "1"), summary.drop(4))

        // Screens opened sorts by each app's own launches: notes 2, Atlas 1.
        screen.tapFilter(R.string.textScreenOpened)
        assertEquals(listOf("notes", "Atlas"), screen.names().take(2))
        screen.tapFilter(R.string.textScreenOpened)
        // A second tap reverses the launch order, so Atlas comes before notes at the end.
        assertEquals(listOf("Atlas", "notes"), screen.names().takeLast(2))
    }

    @Test
    fun twoQuickRowTapsEachGetTheirOwnSheet() {
        val screen = openFromCard(R.id.clUserApps)
        val names = screen.names()
        val rv = screen.findViewById<RecyclerView>(R.id.rvApps)
        // Both rows are tapped before any idle, so the two sheets are requested back to back.
        rv.getChildAt(names.indexOf("notes")).performClick()
        rv.getChildAt(names.indexOf("Atlas")).performClick()
        // Sheets are told apart from other dialogs by having a permission button.
        fun sheets() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.btnPermission) != null }
        waitFor { sheets().size == 2 }
        val permissions = sheets().associate { it.findViewById<TextView>(R.id.appNameText).text.toString() to it.findViewById<View>(R.id.btnPermission).visibility }
        // Only notes requests a permission, so only its sheet shows the permission section.
        assertEquals(mapOf("notes" to View.VISIBLE, "Atlas" to View.GONE), permissions)
    }

    @Test
    fun aRowTapOpensTheFullSheetWithTheAppsSections() {
        // The installer package set here is one the sheet names as a store.
        app.packageManager.setInstallerPackageName("com.acme.notes", "com.amazon.venezia")
        val screen = openFromCard(R.id.clUserApps)
        val rv = screen.findViewById<RecyclerView>(R.id.rvApps)
        rv.getChildAt(screen.names().indexOf("notes")).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPermission) != null }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Amazon App Store", sheet.findViewById<TextView>(R.id.installerText).text)
        // notes declares permissions and one activity and nothing else, so only those two buttons
        // show and the other five are gone.
        for (id in listOf(R.id.btnPermission, R.id.btnActivities)) assertEquals(View.VISIBLE, sheet.findViewById<View>(id).visibility)
        for (id in listOf(R.id.btnServices, R.id.btnProviders, R.id.btnReceivers, R.id.btnNative, R.id.btnFeatures))
            assertEquals(View.GONE, sheet.findViewById<View>(id).visibility)

        sheet.findViewById<View>(R.id.btnActivities).performClick(); idle()
        // The activities list drops the package prefix: com.acme.notes.NoteActivity is listed as
        // NoteActivity.
        assertEquals(listOf("NoteActivity"), rows(ShadowDialog.getLatestDialog()))

        sheet.findViewById<View>(R.id.btnShareApp).performClick(); idle()
        // The started intent is a chooser holding the share intent in EXTRA_INTENT; its text ends
        // with the package id.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.acme.notes"))
        sheet.findViewById<View>(R.id.ivSetting).performClick(); idle()
        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent opens this package's app details page through a package: URI.
        assertEquals("package:com.acme.notes", settings.dataString)
    }

    @Test
    fun backClosesTheScreen() {
        val screen = openFromCard(R.id.clSystemApps)
        screen.findViewById<View>(R.id.ivBackAllAppsFragment).performClick(); idle()
        // The back icon finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
