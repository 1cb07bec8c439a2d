package app.settings

import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

/**
 * Holds the fragment for the adapter's selection callback; declares no members.
 */
class LanguageSelectedCallback(private val fragment: SettingsFragment,)
