/*
 * Runs vibrateLoop in a background coroutine while the screen is in the foreground, and wires
 * three buttons to vibration actions. onCreate inflates and checks the layout and attaches the
 * listeners. onResume sets isResumed and starts the loop on the IO dispatcher when no job exists.
 * onPause and onDestroy clear the flag and cancel the job, so vibrationJob and isResumed are the
 * state these callbacks share.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.vibration

import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.databinding.VibrationLayoutBinding
import app.device.setSafeClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vibration.DismissVibrationAction
import vibration.DisableVibrationAction
import vibration.EnableVibrationAction
import vibration.vibrateLoop

class VibrationActivity : AppCompatActivity() {
    /**
     * Null whenever no loop is running. onResume uses this to avoid a second loop, and onPause
     * nulls it after cancelling so the next resume starts a fresh one.
     */
    private var vibrationJob: Job? = null
    /**
     * Internal, so other code in the module can read it; it is true only between onResume and the
     * next onPause or onDestroy.
     */
    internal var isResumed = false

    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_vibration, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btnCancel
        // missingId is set before each lookup, so the exception below names the first absent view.
        // ivIcon, tvApps, llOkDisplay and the guidelines are checked but not passed to the
        // binding.
        run {
            val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as ShapeableImageView? ?: return@run
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as ShapeableImageView? ?: return@run
            missingId = R.id.gdBottom
            ViewBindings.findChildViewById(view, R.id.gdBottom) as Guideline? ?: return@run
            missingId = R.id.gdEnd
            ViewBindings.findChildViewById(view, R.id.gdEnd) as Guideline? ?: return@run
            missingId = R.id.gdStart
            ViewBindings.findChildViewById(view, R.id.gdStart) as Guideline? ?: return@run
            missingId = R.id.gdTop
            ViewBindings.findChildViewById(view, R.id.gdTop) as Guideline? ?: return@run
            missingId = R.id.ivBackAllDeviceDetailInfor
            val ivBackAllDeviceDetailInfor =
                ViewBindings.findChildViewById(view, R.id.ivBackAllDeviceDetailInfor) as ShapeableImageView? ?: return@run
            missingId = R.id.ivIcon
            ViewBindings.findChildViewById(view, R.id.ivIcon) as ShapeableImageView? ?: return@run
            missingId = R.id.llOkDisplay
            ViewBindings.findChildViewById(view, R.id.llOkDisplay) as LinearLayout? ?: return@run
            missingId = R.id.tvApps
            ViewBindings.findChildViewById(view, R.id.tvApps) as MaterialTextView? ?: return@run
            return@lazy VibrationLayoutBinding(view as ConstraintLayout, btnCancel, btnOk, ivBackAllDeviceDetailInfor)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {


            btnCancel.setSafeClickListener(DisableVibrationAction(this@VibrationActivity))

            btnOk.setSafeClickListener(EnableVibrationAction(this@VibrationActivity))

            ivBackAllDeviceDetailInfor.setSafeClickListener(DismissVibrationAction(this@VibrationActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isResumed = false
        // Repeats onPause's cleanup; if onPause already ran, vibrationJob is null and the safe
        // call does nothing.
        vibrationJob?.cancel()
        vibrationJob = null
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        vibrationJob?.cancel()
        vibrationJob = null
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        if (vibrationJob == null) {
            // This scope is not tied to the lifecycle, so the cancel calls are what stop it;
            // cancellation takes effect only where vibrateLoop suspends or checks for it.
            vibrationJob = CoroutineScope(Dispatchers.IO).launch { vibrateLoop() }
        }

    }

    /**
     * Finishes directly without calling super; the following onPause cancels the vibration job.
     */
    override fun onBackPressed() {
        finish()
    }
}
