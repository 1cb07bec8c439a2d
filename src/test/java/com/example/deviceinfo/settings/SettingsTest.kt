/*
 * Robolectric tests for the settings screen. Each test opens the settings tab through AppTest's
 * openTab, clicks one row with the local tap helper, then checks what the click left behind: a
 * DataStore value and the night mode, two shared-preference entries, or the intent the activity
 * started, read back through Robolectric's shadow. Dialogs that a click opens are found afterwards
 * through ShadowDialog.getLatestDialog, so the click that opens a dialog must come before the
 * lookup of its views.
 */
package com.example.deviceinfo.settings

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.datastore.repo.DataStoreRepo
import app.settings.OnDemandState
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.aboutappactivity.AboutAppActivity
import com.example.deviceinfo.utilz.SimpleRatingBar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {
    /**
     * Calls idle() on both sides of the click, so whatever idle() settles happens both before the
     * click and before the caller checks its effect.
     */
    private fun tap(view: View) {
        idle()
        view.performClick()
        idle()
    }

    @Test
    fun choosingDarkSavesIndexOneAndAppliesNightMode() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clAppTheme))
        // The theme dialog is read as the latest dialog, so this works only because the previous
        // tap opened it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbDarkDefault))
        val store = GlobalContext.get().get<DataStoreRepo>().getDataStore(app)
        // The saved index is polled rather than read once; the first() read blocks the test thread
        // only until the DataStore emits its current data.
        waitFor { runBlocking { store.data.first()[OnDemandState.themeMode] } == 1 }
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun choosingALanguageSavesIt() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clAppLanguages))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.language_recycler)
        // A RecyclerView binds holders only for laid-out positions, so
        // findViewHolderForAdapterPosition(7) stays null until the scroll is done; hence the
        // waitFor before the holder is used.
        list.scrollToPosition(7)
        waitFor { list.findViewHolderForAdapterPosition(7) != null }
        tap(list.findViewHolderForAdapterPosition(7)!!.itemView)
        // By the asserts below, the eighth row (position 7) must store the code "fr" and the name
        // "French" in the "Device_Info" file.
        val prefs = app.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
        assertEquals("fr", prefs.getString("AllLanguages", null))
        assertEquals("French", prefs.getString("selectedLanguage", null))
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clReadAboutApp))
        // nextStartedActivity only records the intent and removes it from the queue. Robolectric
        // does not start the activity, so the test launches it itself with that intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AboutAppActivity::class.java.name, intent.component!!.className)
        val about = launch(AboutAppActivity::class.java, intent).get()
        assertEquals("Version 1.5", about.findViewById<android.widget.TextView>(R.id.tvAppVersion).text.toString())
    }

    @Test
    fun shareOffersTheStoreLinkThroughAChooser() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clShare))
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The Class-typed getParcelableExtra overload exists from API 33.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.deviceinfo.viewphone.information", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateUsThanksALowRatingAndOpensTheStoreForAHighOne() {
        val main = openTab(R.id.settingsFragment)
        fun rate(stars: Int) {
            tap(main.findViewById(R.id.clRateUs))
            val dialog = ShadowDialog.getLatestDialog()
            val bar = dialog.findViewById<SimpleRatingBar>(R.id.ratingBar)
            // The stub rating bar ignores taps while its width is 0, so the bar is given a width
            // of 500 here.
            bar.layout(0, 0, 500, 100)
            // Only ACTION_UP is sent, because the stub acts on nothing else. x = 100·stars − 50
            // falls in the middle of a star: for 2 stars x = 150, and ceil(150 / 500 × 5) =
            // ceil(1.5) = 2; for 4 stars x = 350, which gives ceil(3.5) = 4.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f * stars - 50f, 50f, 0))
            assertFalse(dialog.isShowing)
        }
        rate(2)
        assertEquals(main.getString(R.string.textThanksForFeedback), ShadowToast.getTextOfLatestToast())
        // A null here means the 2-star rating started no activity.
        assertNull(shadowOf(main).nextStartedActivity)
        rate(4)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", store.dataString)
    }

    @Test
    fun privacyPolicyAndTermsOpenTheirPages() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clPP))
        // Each read takes one intent off the queue, so the second assert sees only the intent from
        // the second tap.
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(main).nextStartedActivity.dataString)
        tap(main.findViewById(R.id.clTermsCondition))
        assertEquals("https://policy.example/terms-conditions.html", shadowOf(main).nextStartedActivity.dataString)
    }
}
