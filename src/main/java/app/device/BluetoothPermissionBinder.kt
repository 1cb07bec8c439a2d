/*
 * Inflates the Bluetooth permission dialog and builds its binding from required child views,
 * returning the root with the allow and deny buttons.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import android.widget.LinearLayout
import com.deviceinfo.viewphone.information.databinding.BluetoothPermissionBinding

class BluetoothPermissionBinder(val context: Context) : () -> Any {
    override fun invoke(): BluetoothPermissionBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_bluetoothpermission, null, false)
        // id is reassigned before each lookup, so when one returns null the throw below names
        // exactly that view.
        var id = R.id.btnAllowPermission
        ViewBindings.findChildViewById<TextView>(root, id)?.let { btnAllowPermission ->
            id = R.id.btnDenyPermission
            ViewBindings.findChildViewById<TextView>(root, id)?.let { btnDenyPermission ->
                id = R.id.ivAppIcon
                // The icon and ll1 are not kept in the binding but must still exist, or
                // construction fails.
                ViewBindings.findChildViewById<ShapeableImageView>(root, id)?.let {
                    id = R.id.ll1
                    ViewBindings.findChildViewById<LinearLayout>(root, id)?.let {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return BluetoothPermissionBinding(root as ConstraintLayout, btnAllowPermission, btnDenyPermission)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
