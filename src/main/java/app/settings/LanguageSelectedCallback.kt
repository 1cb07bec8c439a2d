package app.settings

import android.content.Context
import com.example.deviceinfo.utilz.languages.LanguagesModel
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

/**
 * The adapter's selection callback: saves the picked language and shows the app in it.
 */
class LanguageSelectedCallback(private val fragment: SettingsFragment,) : (LanguagesModel) -> Unit {
    override fun invoke(language: LanguagesModel) {
        // BaseActivity applies "AllLanguages" to each activity; the settings row shows "selectedLanguage".
        fragment.myActivity.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).edit()
            .putString("AllLanguages", language.code)
            .putString("selectedLanguage", language.name)
            .apply()
        fragment.languagesDialog.dismiss()
        fragment.myActivity.recreate()
    }
}
