/*
 * Runs the display test screen. It inflates and checks the layout, shows the starting section and
 * hides the confirm section, and then hands each of four buttons an action object that receives
 * this activity. The binding is lazy and is first read in onCreate through setContentView.
 * updateSectionVisibility is public, so code holding the activity can switch between the two
 * sections. Back simply finishes the activity.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.display

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.DisplayBinding
import display.actions.CloseDisplayAction
import display.actions.DisableDisplayAction
import display.actions.EnableDisplayAction
import display.actions.FullScreenAction
import app.device.setSafeClickListener
import androidx.viewbinding.ViewBindings

class DisplayActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated once, on first access, without a parent. The views are looked up in a fixed order,
     * and the first missing one makes run return early, so control falls through to the throw with
     * missingId naming that view. For example, if btnCancel exists but btnOk does not, missingId
     * was set to btnOk just before the failed lookup. Guidelines, ivIcon, tvApps and tvDisplayInfo
     * are required to exist but are not kept in the binding.
     */
    val binding: DisplayBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_display, null, false)

        // Id of the view currently looked up, reported if it is missing from the layout
        var missingId = R.id.btnCancel
        run {
            val btnCancel = ViewBindings.findChildViewById(root, R.id.btnCancel) as ShapeableImageView? ?: return@run
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById(root, R.id.btnOk) as ShapeableImageView? ?: return@run
            missingId = R.id.btnStart
            val btnStart = ViewBindings.findChildViewById(root, R.id.btnStart) as TextView? ?: return@run
            missingId = R.id.gdBottom
            ViewBindings.findChildViewById(root, R.id.gdBottom) as Guideline? ?: return@run
            missingId = R.id.gdEnd
            ViewBindings.findChildViewById(root, R.id.gdEnd) as Guideline? ?: return@run
            missingId = R.id.gdStart
            ViewBindings.findChildViewById(root, R.id.gdStart) as Guideline? ?: return@run
            missingId = R.id.gdTop
            ViewBindings.findChildViewById(root, R.id.gdTop) as Guideline? ?: return@run
            missingId = R.id.ivBackAllDeviceDetailInfor
            val ivBack =
                ViewBindings.findChildViewById(root, R.id.ivBackAllDeviceDetailInfor) as ShapeableImageView?
                    ?: return@run
            missingId = R.id.ivIcon
            ViewBindings.findChildViewById(root, R.id.ivIcon) as ShapeableImageView? ?: return@run
            missingId = R.id.llBeforeOkDisplay
            val llBeforeOkDisplay =
                ViewBindings.findChildViewById(root, R.id.llBeforeOkDisplay) as LinearLayout? ?: return@run
            missingId = R.id.llOkDisplay
            val llOkDisplay = ViewBindings.findChildViewById(root, R.id.llOkDisplay) as LinearLayout? ?: return@run
            missingId = R.id.tvApps
            ViewBindings.findChildViewById(root, R.id.tvApps) as MaterialTextView? ?: return@run
            missingId = R.id.tvDisplayInfo
            ViewBindings.findChildViewById(root, R.id.tvDisplayInfo) as MaterialTextView? ?: return@run

            // Leaves the lazy block directly, so the throw below is skipped. The cast assumes the
            // layout's root is a ConstraintLayout; any other root type throws ClassCastException.
            return@lazy DisplayBinding(
                root as ConstraintLayout,
                btnCancel,
                btnOk,
                btnStart,
                ivBack,
                llBeforeOkDisplay,
                llOkDisplay,
            )
        }
        // Reached only when a lookup returned null. getResourceName turns the stored int id into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Each flag is applied on its own, so both sections can be visible or both hidden. GONE also
     * removes the section from layout, not just from view.
     */
    fun updateSectionVisibility(isBeforeOk: Boolean, isOkDisplay: Boolean) {
        with(binding) {
            llBeforeOkDisplay.visibility = if (isBeforeOk) View.VISIBLE else View.GONE
            llOkDisplay.visibility = if (isOkDisplay) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so inflation and the view checks happen here.
        setContentView(binding.root)

        // Starting state: only the before-OK section is shown until an action changes it.
        updateSectionVisibility(isBeforeOk = true, isOkDisplay = false)

        // Every action is built with this activity, so it can reach the binding and
        // updateSectionVisibility.
        with(binding) {
            btnStart.setSafeClickListener(FullScreenAction(this@DisplayActivity))
            btnCancel.setSafeClickListener(DisableDisplayAction(this@DisplayActivity))
            btnOk.setSafeClickListener(EnableDisplayAction(this@DisplayActivity))
            ivBack.setSafeClickListener(CloseDisplayAction(this@DisplayActivity))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always closes the screen through finish().
        finish()
    }
}
