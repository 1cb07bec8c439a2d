/*
 * Inflates the exit bottom sheet layout and returns an ExitBinding with its root and clExit, after
 * checking that clExit and both text views exist; the first missing one is named in the thrown
 * exception.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.R
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.ExitBinding

class ExitDialogBinder(val context: Context) : () -> ExitBinding {
    override fun invoke(): ExitBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_bottomsheet, null, false)
        // Each lookup stores its id first, so the message at the end reports the view that failed.
        var id = R.id.clExit
        ViewBindings.findChildViewById<ConstraintLayout>(root, id)?.let { clExit ->
            id = R.id.tvAnyTypeOFData
            ViewBindings.findChildViewById<MaterialTextView>(root, id)?.let {
                id = R.id.tvSeeYouNextTime
                ViewBindings.findChildViewById<MaterialTextView>(root, id)?.let {
                    return ExitBinding(root as ConstraintLayout, clExit)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
