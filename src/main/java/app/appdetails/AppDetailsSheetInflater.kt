package app.appdetails

import com.deviceinfo.viewphone.information.databinding.AppDetailsSheetBinding
import com.example.deviceinfo.views.activities.allappsactivity.AllAppsActivity

/**
 * Inflates the app-detail bottom sheet for AppSelectionHandler's lazy binding.
 */
class AppDetailsSheetInflater(private val activity: AllAppsActivity) : () -> AppDetailsSheetBinding {
    override fun invoke() = AppDetailsSheetBinding.inflate(activity.layoutInflater)
}
