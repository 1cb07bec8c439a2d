/*
 * Handles a tap on a search row. DeviceSettingsViewModel is fetched from Koin and decides the
 * mode. In picking mode, the chosen device's fields are copied into one of two compare slots and
 * the activity finishes. Otherwise the device goes to PhoneViewModel and the detail activity
 * starts.
 */
package searchlist

import android.content.Intent
import app.viewmodel.DeviceSettingsViewModel
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchDataModel
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import org.koin.android.ext.android.get
import phones.data.PhoneViewModel

/**
 * While the compare screen is picking a device (isPickingForCompare), the tapped device fills the
 * slot it asked for (isPickingDevice1: device 1, else device 2) and search closes. Otherwise its
 * details open.
 */
class SearchItemClickAction(private val activity: SearchDevicesListActivity) : (SearchDataModel) -> Unit {
    override fun invoke(device: SearchDataModel) {
        val compare = activity.get<DeviceSettingsViewModel>()
        if (compare.isPickingForCompare) {
            if (compare.isPickingDevice1) {
                // The logo serves as the slot's id and the url as its description. toString turns
                // a null name or url into the text "null".
                compare.device1Id = device.logo
                compare.device1Name = device.name.toString()
                compare.device1Description = device.url.toString()
                // Setting the enabled flag marks the slot as filled.
                compare.device1Enabled = true
            } else {
                compare.device2Id = device.logo
                compare.device2Name = device.name.toString()
                compare.device2Description = device.url.toString()
                compare.device2Enabled = true
            }
            // Search closes right after the pick; no detail screen opens in this mode.
            activity.finish()
        } else {
            // The intent carries no extras, so the device reaches the detail screen only through
            // PhoneViewModel, which is set before the start.
            activity.get<PhoneViewModel>().setDevice(device.name, device.url, device.logo)
            activity.startActivity(Intent(activity, PhonesAllDetailActivity::class.java))
        }
    }
}
