/*
 * Action that runs selectedTestCoroutine on the IO dispatcher and, once the job completes, gives
 * the shared IntRef and a ScanProgressUpdater for the same binding to SelectedTestErrorHandler.
 */
package home.ui

import app.device.selectedTestCoroutine
import app.device.SelectedTestErrorHandler
import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class LoadStorageStatsAction(private val binding: StorageOverviewBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        // the coroutine and the completion handler share one result holder
        val ref = Ref.IntRef()
        // invokeOnCompletion runs whether the job finishes normally, fails or is cancelled.
        CoroutineScope(Dispatchers.IO).launch {
            selectedTestCoroutine(ref)
        }.invokeOnCompletion(
            SelectedTestErrorHandler(ScanProgressUpdater(binding), ref)
        )

    }
}
