/*
 * Runs a torch screen. It binds three buttons, stores the CameraManager and the first camera id,
 * turns the torch on in onResume, and turns it off in onPause and onDestroy, so the torch can only
 * be lit while the activity is in the foreground. cameraManager and cameraId are shared by these
 * lifecycle methods. If the id lookup fails, cameraId stays null and every torch call does
 * nothing. The buttons wrap actions that receive this activity in AppUtils.ClickAction.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.flashlight

import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.FlashBinding
import app.flashlight.FlashlightExitAction
import app.flashlight.FlashlightOffAction
import app.flashlight.FlashlightOnAction
import app.device.AppUtils
import androidx.viewbinding.ViewBindings

class FlashLightActivity : BaseActivity() {
    /**
     * Uses the same ordered lookup as the display screen. llOkDisplay, ivIcon, tvApps and the
     * guidelines must exist but are not stored.
     */
    val binding: FlashBinding by lazy {
        val root = layoutInflater.inflate(R.layout.activity_flash_light, null, false)

        // Id of the view currently looked up, reported if it is missing from the layout
        var missingId = R.id.btnCancel
        run {
            val btnCancel = ViewBindings.findChildViewById(root, R.id.btnCancel) as ShapeableImageView? ?: return@run
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById(root, R.id.btnOk) as ShapeableImageView? ?: return@run
            missingId = R.id.gdBottom
            ViewBindings.findChildViewById(root, R.id.gdBottom) as Guideline? ?: return@run
            missingId = R.id.gdEnd
            ViewBindings.findChildViewById(root, R.id.gdEnd) as Guideline? ?: return@run
            missingId = R.id.gdStart
            ViewBindings.findChildViewById(root, R.id.gdStart) as Guideline? ?: return@run
            missingId = R.id.gdTop
            ViewBindings.findChildViewById(root, R.id.gdTop) as Guideline? ?: return@run
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById(root, R.id.ivBack) as ShapeableImageView? ?: return@run
            missingId = R.id.ivIcon
            ViewBindings.findChildViewById(root, R.id.ivIcon) as ShapeableImageView? ?: return@run
            missingId = R.id.llOkDisplay
            ViewBindings.findChildViewById(root, R.id.llOkDisplay) as LinearLayout? ?: return@run
            missingId = R.id.tvApps
            ViewBindings.findChildViewById(root, R.id.tvApps) as MaterialTextView? ?: return@run

            // Only the root and three views go into the binding.
            return@lazy FlashBinding(root as ConstraintLayout, btnCancel, btnOk, ivBack)
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
    var cameraManager: CameraManager? = null
    var cameraId: String? = null
    /**
     * Does nothing when cameraId is null or the SDK is below M, the level where setTorchMode first
     * appears. Any exception, such as a camera access failure, is swallowed. The !! holds because
     * onCreate stores cameraManager before cameraId can be set.
     */
    fun turnOffTorch() {
        try {
            cameraId?.let { id ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager!!.setTorchMode(id, false)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Stored before the id lookup so that a non-null cameraId always comes with a non-null
        // manager.
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        cameraManager = manager
        try {
            // On a device with no cameras the list is empty, and indexing it throws. That
            // exception is caught, leaving cameraId null. If the first camera has no flash, the
            // later setTorchMode calls throw and those errors are swallowed too.
            cameraId = manager.cameraIdList[0]
        } catch (e: Exception) {
        }

        with(binding) {
            btnCancel.setOnClickListener(AppUtils.ClickAction(FlashlightOffAction(this@FlashLightActivity)))
            btnOk.setOnClickListener(AppUtils.ClickAction(FlashlightOnAction(this@FlashLightActivity)))
            ivBack.setOnClickListener(AppUtils.ClickAction(FlashlightExitAction(this@FlashLightActivity)))
        }
    }

    /**
     * onPause normally runs before this, so this is usually a repeat of the same off call.
     */
    override fun onDestroy() {
        super.onDestroy()
        turnOffTorch()
    }

    override fun onPause() {
        super.onPause()
        turnOffTorch()
    }

    /**
     * Runs right after onCreate and on every return to the foreground, so the torch lights as soon
     * as the screen shows. Failures are swallowed, just as in turnOffTorch.
     */
    override fun onResume() {
        super.onResume()
        try {
            cameraId?.let { id ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager?.setTorchMode(id, true)
                }
            }
        } catch (e: Exception) {
        }
    }
}
