/*
 * Shows a small theme picker dialog placed near the settings screen's tvOthers view. The radio
 * button that matches fragment.themeIndex is checked in advance. Each button gets a safe click
 * listener built from a dismiss wrapper, the dialog and an IndexSelectedAction. The Zero, One and
 * Two wrappers go to the buttons in the same order as the index mapping used for that check.
 */
package app.settings

import android.app.Dialog
import android.view.Gravity
import com.deviceinfo.viewphone.information.databinding.SettingsBinding
import app.device.AppUtils.setSafeClickListener
import app.device.DismissWithOneAction
import app.device.DismissWithTwoAction
import app.device.DismissWithZeroAction
import app.device.ThemeDialogBinder
import com.example.deviceinfo.views.fragments.settingfragment.SettingsFragment

class ThemeDialogAction(
    private val fragment: SettingsFragment,
    private val binding: SettingsBinding
) : () -> Unit {
    override fun invoke() {
        // Initializing Dialog
        lazy(ThemeDialogBinder(fragment.myActivity)).value.let {
            val dialog = Dialog(fragment.myActivity)
            dialog.setContentView(it.root)
            val params = dialog.window!!.attributes
            // The window is positioned from the top-left corner: x is 55 px and y is tvOthers' y
            // plus 150 px. For example, tvOthers at y 600 gives a y of 750.
            params.gravity = Gravity.TOP or Gravity.LEFT
            params.x = 55
            params.y = binding.tvOthers.y.toInt() + 150
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // An index outside 0 to 2 leaves every radio button unchecked.
            when (fragment.themeIndex) {
                0 -> {
                    it.rbSystemDefault.isChecked = true
                }
                1 -> {
                    it.rbDarkDefault.isChecked = true
                }
                2 -> {
                    it.rbLightTheme.isChecked = true
                }
            }
            setSafeClickListener(it.rbSystemDefault,
                DismissWithZeroAction(
                    IndexSelectedAction(fragment), dialog
                )
            )
            setSafeClickListener(it.rbDarkDefault,
                DismissWithOneAction(
                    IndexSelectedAction(fragment), dialog
                )
            )
            setSafeClickListener(it.rbLightTheme,
                DismissWithTwoAction(
                    IndexSelectedAction(fragment), dialog
                )
            )


            dialog.show()
        }

    }
}
