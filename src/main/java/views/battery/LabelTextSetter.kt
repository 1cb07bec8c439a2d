/*
 * Function object that writes any given string into the battery screen's labelText view.
 */
package views.battery

import com.deviceinfo.viewphone.information.databinding.ActivityBatteryBinding

internal class LabelTextSetter(private val binding: ActivityBatteryBinding) :
    (String) -> Unit {
    override fun invoke(text: String) {
        binding.labelText.text = text
    }
}
