/*
 * Shows a temperature as a float followed by °C in both the value and label views, e.g. 31 becomes
 * "31.0 °C".
 */
package views.battery

import com.deviceinfo.viewphone.information.databinding.ActivityBatteryBinding

internal class TemperatureTextSetter(private val binding: ActivityBatteryBinding) :
    (Number) -> Unit {
    override fun invoke(temp: Number) {
        val txt = "${temp.toFloat()} °C"
        binding.temperatureValue.text = txt
        binding.temperatureLabel.text = txt
    }
}
