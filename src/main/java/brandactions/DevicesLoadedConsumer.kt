package brandactions

import app.device.hideView
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel

/**
 * Appends a loaded page of the brand's devices to the list; the page's next is kept for the
 * following page.
 */
class DevicesLoadedConsumer(private val activity: BrandsAllDevicesActivity) : (AllDevicesModel?) -> Unit {
    override fun invoke(page: AllDevicesModel?) {
        activity.binding.progressBarDataLoading.hideView()
        page ?: return
        val adapter = activity.allDeviceAdapter
        adapter.deviceModel = page
        val start = adapter.devicesList.size
        adapter.devicesList.addAll(page.data)
        adapter.notifyItemRangeInserted(start, page.data.size)
    }
}
