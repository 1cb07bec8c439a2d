/*
 * Both spec observers call loadWhenBoth after each success, so whichever device arrives second
 * starts LoadDetailsCoroutine in the activity's lifecycle scope.
 */
package compareactions

import androidx.lifecycle.lifecycleScope
import app.device.AppUtils
import app.device.hideView
import app.state.DataState
import app.velnonix.LoadDetailsCoroutine
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity
import kotlinx.coroutines.launch

/**
 * Builds the side-by-side list once both devices' details have arrived.
 */
object CompareDetailsLoader {
    fun loadWhenBoth(activity: VelnoNixActivity) {
        // A later success on either side launches the build again.
        if (activity.viewModel.deviceAllInfo.value is DataState.Success && activity.viewModel.deviceInfo.value is DataState.Success) {
            // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch { LoadDetailsCoroutine(activity).invokeSuspend() }
        }
    }

    fun showError(activity: VelnoNixActivity, message: String) {
        activity.binding.progressBarDataLoading.hideView()
        AppUtils.showToast(activity, message)
    }
}
