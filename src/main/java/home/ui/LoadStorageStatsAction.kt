package home.ui

import app.device.SelectedTestCoroutine
import app.device.SelectedTestErrorHandler
import app.storage.StorageOverviewBinding
import cd.d1_2
import cd.k0_2
import d.d_2
import kotlin.jvm.internal.Lambda
import o.a_2
import tc.p_2

/**
 * Starts the selected-test coroutine and attaches a SelectedTestErrorHandler holding a
 * ScanProgressUpdater for this binding and the same result holder.
 */
internal class LoadStorageStatsAction(private val binding: StorageOverviewBinding) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        // the coroutine and the completion handler share one result holder
        val ref = p_2()
        (d_2.b(
            a_2.a(k0_2.c),
            null,
            SelectedTestCoroutine(ref, null),
            3
        ) as d1_2).q(
            SelectedTestErrorHandler(ScanProgressUpdater(binding), ref)
        )

    }
}
