/*
 * Inflates the theme picker dialog and returns a ThemeBinding with the root and the dark, light
 * and system radio buttons, after confirming the radio group exists too.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.R
import com.google.android.material.radiobutton.MaterialRadioButton
import com.deviceinfo.viewphone.information.databinding.ThemeBinding

class ThemeDialogBinder(val context: Context) : () -> ThemeBinding {
    override fun invoke(): ThemeBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_theme_view, null, false)
        // id follows each lookup so that a missing radio group or button is reported by name in
        // the exception.
        var id = R.id.radioGroup
        // The radio group is checked but not passed on; only its three buttons reach the binding.
        ViewBindings.findChildViewById<RadioGroup>(root, id)?.let {
            id = R.id.rbDarkDefault
            ViewBindings.findChildViewById<MaterialRadioButton>(root, id)?.let { rbdark ->
                id = R.id.rbLightTheme
                ViewBindings.findChildViewById<MaterialRadioButton>(root, id)?.let { rblight ->
                    id = R.id.rbSystemDefault
                    ViewBindings.findChildViewById<MaterialRadioButton>(root, id)?.let { rbsystem ->
                        return ThemeBinding(root as ConstraintLayout, rbdark, rblight, rbsystem)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
