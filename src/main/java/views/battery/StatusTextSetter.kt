/*
 * Sets the battery status text; a null argument clears the view's text.
 */
package views.battery

import com.deviceinfo.viewphone.information.databinding.ActivityBatteryBinding

class StatusTextSetter(private val binding: ActivityBatteryBinding) : (String?) -> Unit {
    override fun invoke(t: String?) {
        binding.statusText.text = t
    }
}
