package com.example.deviceinfo.settings

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.datastore.repo.DataStoreRepo
import app.settings.OnDemandState
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.aboutappactivity.AboutAppActivity
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    private fun tap(view: View) {
        idle()
        view.performClick()
        idle()
    }

    @Test
    fun choosingDarkSavesIndexOneAndAppliesNightMode() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clAppTheme))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbDarkDefault))
        val store = GlobalContext.get().get<DataStoreRepo>().getDataStore(app)
        waitFor { runBlocking { store.data.first()[OnDemandState.themeMode] } == 1 }
        waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
    }

    @Test
    fun choosingALanguageSavesIt() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clAppLanguages))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.language_recycler)
        list.scrollToPosition(7)
        waitFor { list.findViewHolderForAdapterPosition(7) != null }
        tap(list.findViewHolderForAdapterPosition(7)!!.itemView)
        val prefs = app.getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
        assertEquals("fr", prefs.getString("AllLanguages", null))
        assertEquals("French", prefs.getString("selectedLanguage", null))
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        val main = openTab(R.id.settingsFragment)
        tap(main.findViewById(R.id.clReadAboutApp))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AboutAppActivity::class.java.name, intent.component!!.className)
        val about = Robolectric.buildActivity(AboutAppActivity::class.java, intent).setup().get()
        assertEquals("Version 1.5", about.findViewById<android.widget.TextView>(R.id.tvAppVersion).text.toString())
    }
}
