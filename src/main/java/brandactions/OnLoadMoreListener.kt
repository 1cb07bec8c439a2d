package brandactions

import androidx.lifecycle.viewModelScope
import app.device.AppUtils
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import kotlinx.coroutines.launch

/**
 * Fetches the page after the last one shown. The last page has no next; a page already asked for
 * is not asked for again when its last row is bound again.
 */
class OnLoadMoreListener(private val activity: BrandsAllDevicesActivity) : (String?, Int) -> Unit {
    private var requested: String? = null

    override fun invoke(next: String?, position: Int) {
        if (next == null || next == requested) return
        requested = next
        activity.allDeviceViewModel.viewModelScope.launch(AppUtils.exceptionHandler) {
            activity.allDeviceViewModel.fetchBrandAllDevices(next)
        }
    }
}
