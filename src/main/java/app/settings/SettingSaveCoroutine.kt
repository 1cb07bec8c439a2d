/*
 * Saves a chosen theme index into the fragment's preferences DataStore. invoke launches on the
 * fragment's lifecycle scope and runs the nested SaveValueCoroutine.save, which writes the index
 * under OnDemandState.themeMode.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingSaveCoroutine(private val fragment: SettingsFragment, private val index: Int) {

    class SaveValueCoroutine(private val fragment: SettingsFragment, private val index: Int) {
        suspend fun save() {
            val settingsStore = fragment.dataStoreRepo
            // edit is one atomic read-modify-write; only themeMode changes, other keys keep
            // their values.
            settingsStore.getDataStore(settingsStore.application).edit { preferences ->
                preferences[OnDemandState.themeMode] = index
            }
        }
    }

    fun invoke() {
        // The write runs on the IO dispatcher, off the main thread, and the job is cancelled along
        // with the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            SaveValueCoroutine(fragment, index).save()
        }
    }
}
