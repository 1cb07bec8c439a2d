package app.velnonix

import app.devicedata.DeviceAllInfoCallback
import app.devicedata.DeviceAllInfoSecondaryCallback
import app.state.DataState
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity

class RequestApiCoroutine(
    private val activity: VelnoNixActivity,
    private val onComplete: () -> Unit
) {
    /**
     * Both devices go through the same activity.binding. Only the state field, the name and the
     * callback differ.
     */
    fun invokeSuspend() {
        val firstViewModel = activity.binding
        val firstName = activity.compareViewModel.firstName
        firstViewModel.firstDeviceState.i(DataState.Loading)
        firstViewModel.repository.api.getDeviceDetail(firstName).enqueue(DeviceAllInfoCallback(firstViewModel))
        val secondViewModel = activity.binding
        val secondName = activity.compareViewModel.secondName
        secondViewModel.secondDeviceState.i(DataState.Loading)
        secondViewModel.repository.api.getDeviceDetail(secondName).enqueue(DeviceAllInfoSecondaryCallback(secondViewModel))
        // Runs right after both requests are queued, not when their responses arrive.
        onComplete()
    }
}
