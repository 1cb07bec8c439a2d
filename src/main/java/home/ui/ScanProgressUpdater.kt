/*
 * Callback taking the number of finished test items and showing it against
 * PhoneTestFunction.testItems.size as a count text, a whole percent and a progress bar.
 */
package home.ui

import app.device.PhoneTestFunction
import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda

internal class ScanProgressUpdater(private val binding: StorageOverviewBinding) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(p1: Int) {

        val i = p1
        var currentScanStatus: String = (i.toString() + "/" + PhoneTestFunction.testItems.size)
        binding.countText.setText(currentScanStatus)
        var progress: Double? =
            ((i.toDouble() / PhoneTestFunction.testItems.size.toDouble()) * 100)
        currentScanStatus = DecimalFormat("0").format(progress!!.toDouble()) + "%"
        binding.scanPercentText.setText(currentScanStatus)
        binding.progressBar.max = PhoneTestFunction.testItems.size
        binding.progressBar.progress = i

    }
}
