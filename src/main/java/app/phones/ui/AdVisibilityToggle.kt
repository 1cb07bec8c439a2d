/*
 * Ad-loaded callback: true shows the top frame and main ad container, false hides both, and the
 * shimmer placeholder is hidden either way.
 */
package app.phones.ui

import app.device.hideView
import app.device.showView
import com.deviceinfo.viewphone.information.databinding.FragmentPhonesBinding

class AdVisibilityToggle(private val binding: FragmentPhonesBinding) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) {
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
