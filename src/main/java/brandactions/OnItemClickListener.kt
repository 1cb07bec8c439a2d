package brandactions

import android.content.Intent
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.Data
import org.koin.android.ext.android.get
import phones.data.PhoneViewModel

/**
 * Opens the tapped device's details: its name, url and image go to the shared PhoneViewModel first.
 */
class OnItemClickListener(private val activity: BrandsAllDevicesActivity) : (Data) -> Unit {
    override fun invoke(device: Data) {
        activity.get<PhoneViewModel>().setDevice(device.name, device.url, device.img)
        activity.startActivity(Intent(activity, PhonesAllDetailActivity::class.java))
    }
}
