/*
 * Starts detail requests for both compared devices. Each request first posts DataState.Loading to
 * its own state field, then enqueues getDeviceDetail with a DeviceAllInfoCallback bound to that
 * field. onComplete runs once both requests are enqueued, so nothing here waits for their results.
 */
package app.velnonix

import app.devicedata.DeviceAllInfoCallback
import app.state.DataState
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

class RequestApiCoroutine(
    private val activity: VelnoNixActivity,
    private val onComplete: () -> Unit
) {
    /**
     * Both devices go through the same activity.viewModel. Only the state field and the url differ.
     */
    fun invokeSuspend() {
        val firstViewModel = activity.viewModel
        val firstUrl = activity.compareViewModel.device1Description
        firstViewModel.deviceAllInfo.postValue(DataState.Loading)
        firstViewModel.repository.apiService.getDeviceDetail(firstUrl).enqueue(DeviceAllInfoCallback(firstViewModel.deviceAllInfo))
        val secondViewModel = activity.viewModel
        val secondUrl = activity.compareViewModel.device2Description
        // The second device's state goes to deviceInfo, not deviceAllInfo, which keeps the two
        // results apart.
        secondViewModel.deviceInfo.postValue(DataState.Loading)
        secondViewModel.repository.apiService.getDeviceDetail(secondUrl).enqueue(DeviceAllInfoCallback(secondViewModel.deviceInfo))
        onComplete()
    }
}
