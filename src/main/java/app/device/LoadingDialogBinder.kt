/*
 * Inflates the loading dialog and returns a LoadingBinding holding the root and the text view,
 * requiring both the progress bar and the text view to be present.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.LoadingBinding

class LoadingDialogBinder(val context: Context) : () -> LoadingBinding {
    override fun invoke() : LoadingBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false)
        var id = R.id.progressBarSplash
        ViewBindings.findChildViewById<ProgressBar>(root, id)?.let {
            id = R.id.tvStartScanningText
            ViewBindings.findChildViewById<TextView>(root, id)?.let {
                // Here it is the TextView from the inner lookup, not the progress bar, because the
                // nearest let shadows the outer it.
                return LoadingBinding(root as ConstraintLayout, it)
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
