/*
 * Takes a selected index and launches a SettingSaveCoroutine on the fragment's lifecycle scope,
 * which stores that index as the theme mode.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment
import kotlinx.coroutines.launch

class IndexSelectedAction(private val fragment: SettingsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.lifecycleScope.launch {
            SettingSaveCoroutine(fragment, index).invoke()
        }
    }
}
