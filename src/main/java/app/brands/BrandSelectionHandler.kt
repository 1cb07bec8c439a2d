/*
 * Handles a chosen brand item by copying its name and URL into the fragment's view model, then
 * starting the all-devices activity.
 */
package app.brands

import android.content.Intent
import app.functions.Consumer
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import com.example.deviceinfo.views.fragments.phones.data.models.BrandsDataModel

class BrandSelectionHandler(val fragment: BrandsFragment) : Consumer<Any> {
    override fun invoke(t: Any) {
        (t as BrandsDataModel).run {
            fragment.brandsViewModel.brandName = name
            fragment.brandsViewModel.brandUrl = url
            fragment.startActivity(Intent(fragment.myActivity, BrandsAllDevicesActivity::class.java))
        }
    }
}
