/*
 * After a one-second delay, hides the progress bar, calls AppUtils.showView on the detail list and
 * rebuilds the adapter items from both devices' spec lists. The longer list drives the loop. Each
 * index adds a CategoryItem and passes both devices' specs to addSpecs. The adapter is set on the
 * list only after its items are filled.
 */
package app.velnonix

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.AppUtils
import com.example.deviceinfo.data.model.devicealldetail.SpecDetail
import com.example.deviceinfo.data.model.devicealldetail.Specs
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity
import kotlinx.coroutines.delay

class LoadDetailsCoroutine(private val activity: VelnoNixActivity) {
    suspend fun invokeSuspend() {
        delay(1000)
        val binding = activity.binding
        val adapter = activity.adapter
        val list1 = activity.device1Specs
        val list2 = activity.device2Specs
        binding.progressBarDataLoading.visibility = View.GONE
        AppUtils.showView(binding.recyclerviewDevicesDetail)
        binding.recyclerviewDevicesDetail.layoutManager = LinearLayoutManager(activity)
        // Clearing first makes a repeated run replace the earlier items instead of appending to
        // them.
        adapter.items.clear()
        // The shorter list is padded with a "not available" placeholder
        if (list1.size > list2.size) {
            for (i in list1.indices) {
                adapter.items.add(adapter.CategoryItem(list1[i].category))
                // For example, with sizes 5 and 3, indices 3 and 4 get a placeholder whose specs
                // hold one Specs("null", "not available").
                adapter.addSpecs(list1[i].specs, (if (i < list2.size) list2[i] else SpecDetail(list1[i].category, arrayListOf(Specs("null", "not available")))).specs)
            }
        } else {
            // Equal sizes land here, and two empty lists leave the adapter with no items.
            for (i in list2.indices) {
                adapter.items.add(adapter.CategoryItem(list2[i].category))
                adapter.addSpecs((if (i < list1.size) list1[i] else SpecDetail(list2[i].category, arrayListOf(Specs("null", "not available")))).specs, list2[i].specs)
            }
        }
        binding.recyclerviewDevicesDetail.adapter = activity.adapter
    }
}
