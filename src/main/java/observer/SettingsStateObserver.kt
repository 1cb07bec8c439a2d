package observer

import androidx.lifecycle.Observer
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.SettingsBinding
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

/**
 * Keeps the settings screen on the saved theme index (0 system, 1 dark, 2 light): the theme
 * picker checks it and the theme row names it.
 */
class SettingsStateObserver(private val fragment: SettingsFragment, private val binding: SettingsBinding) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.themeIndex = value
        binding.tvDetailAppTheme.setText(
            when (value) {
                1 -> R.string.textDarkTheme
                2 -> R.string.textLightTheme
                else -> R.string.textSystemDefault
            }
        )
    }
}
