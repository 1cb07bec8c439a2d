/*
 * Callback taking a Boolean that toggles the storage overview's ad area: true shows the top ad
 * frame and main container, false hides both, and the shimmer is hidden either way.
 */
package home.ui

import app.device.hideView
import app.device.showView
import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding
import kotlin.jvm.internal.Lambda

internal class AdVisibilityToggle(private val binding: StorageOverviewBinding) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

        if (p1) {
            binding.adFrameTop.showView()
            binding.shimmerLayout.hideView()
            binding.adContainerMain.showView()
        } else {
            binding.adFrameTop.hideView()
            binding.shimmerLayout.hideView()
            binding.adContainerMain.hideView()
        }

    }
}
