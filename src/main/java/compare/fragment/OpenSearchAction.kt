package compare.fragment

import android.content.Intent
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import kotlin.jvm.internal.Lambda

/**
 * Bound to the first device row. Setting isPickingDevice1 to true here, and false in
 * OpenSearchAllAction, tells the two slots apart.
 */
internal class OpenSearchAction(private val fragment: ComparePhonesFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.isPickingForCompare = true
        // Selecting the first device
        fragment.viewModel.isPickingDevice1 = true
        fragment.activityContext.startActivity(
            Intent(
                fragment.activityContext,
                SearchDevicesListActivity::class.java
            )
        )
    }
}
