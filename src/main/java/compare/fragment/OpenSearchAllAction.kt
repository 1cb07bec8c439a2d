package compare.fragment

import android.content.Intent
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import kotlin.jvm.internal.Lambda

/**
 * Bound to the second device row. This differs from OpenSearchAction only in setting isPickingDevice1
 * to false.
 */
internal class OpenSearchAllAction(private val fragment: ComparePhonesFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.isPickingForCompare = true
        // Selecting the second device
        fragment.viewModel.isPickingDevice1 = false
        fragment.activityContext.startActivity(
            Intent(fragment.activityContext, SearchDevicesListActivity::class.java)
        )
    }
}
