package app.phones.ui

import android.content.Intent
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import com.example.deviceinfo.views.fragments.phones.PhonesFragment
import app.viewmodel.DeviceSettingsViewModel

/**
 * Clears isPickingForCompare before opening the search screen, even when mainActivity is null and
 * nothing starts.
 */
class OpenSearchAction(private val fragment: PhonesFragment) : () -> Unit {
    override operator fun invoke() {
        val viewModel: DeviceSettingsViewModel = fragment.adManagerLazy.value
        viewModel.isPickingForCompare = false
        fragment.mainActivity?.let { context ->
            val intent = Intent(context, SearchDevicesListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
