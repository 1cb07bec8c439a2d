/*
 * Builds a PermissionBinding from the inflated permission dialog, keeping the root plus the allow
 * and deny buttons after confirming four required children.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.deviceinfo.viewphone.information.databinding.PermissionBinding

class PermissionDialogBinder(val context: Context) : () -> PermissionBinding {
    override fun invoke(): PermissionBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null, false)
        // The current id always names the view being searched, which lets the final throw report
        // the first one not found in the layout.
        var id = R.id.btnAllowPermission
        ViewBindings.findChildViewById<TextView>(root, id)?.let { btnAllowPermission ->
            id = R.id.btnDenyPermission
            ViewBindings.findChildViewById<TextView>(root, id)?.let { btnDenyPermission ->
                id = R.id.ivAppIcon
                // ivAppIcon and ll1 are only checked for presence; their references are discarded.
                ViewBindings.findChildViewById<ShapeableImageView>(root, id)?.let {
                    id = R.id.ll1
                    ViewBindings.findChildViewById<LinearLayout>(root, id)?.let {
                        // Fails with ClassCastException if the layout root is some other view
                        // group.
                        return PermissionBinding(root as ConstraintLayout, btnAllowPermission, btnDenyPermission)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
