/*
 * Callback taking three display strings plus total and free amounts; it fills the storage overview
 * texts, sets the bar's max and progress, and shows the used share as a whole percent.
 */
package home.ui

import com.deviceinfo.viewphone.information.databinding.StorageOverviewBinding
import java.text.DecimalFormat
import kotlin.jvm.internal.Lambda

internal class StorageBarUpdater(private val binding: StorageOverviewBinding) : Lambda<Unit>(5), Function5<String, String, String, Long, Long, Unit> {
    override fun invoke(p1: String, p2: String, p3: String, p4: Long, p5: Long) {

        val totalStr = p1
        val usedStr = p2
        val freeStr = p3
        val total = p4
        val freeGb = p5

        // The bar and percentage show used space as total minus the free p5, e.g. total 128 and p5 96 give
        // 32, shown as 25%.
        val usedGb = total - freeGb
        (binding.totalText.setText(totalStr))
        (binding.usedText.setText(usedStr))
        (binding.freeText.setText(freeStr))
        // Both Long values pass through toInt, so amounts outside the Int range wrap.
        binding.storageBar.max = total.toInt()
        binding.storageBar.progress = usedGb.toInt()
        // Double division does not throw on a zero total; it yields NaN or infinity, which
        // DecimalFormat then formats.
        try {
            var progress: Double? = ((usedGb.toDouble() / total.toDouble()) * 100)
            val formatted = DecimalFormat("0").format(progress!!.toDouble()) + "%"
            binding.percentText.setText(formatted)
        } catch (e: Exception) {
            (binding.percentText.setText("63%"))
        }

    }
}
