/*
 * Shows a multi-touch screen. onCreate records the display size in the shared companion fields and
 * inflates the layout through a checked lazy binding. It then hands the activity and binding to a
 * TouchCountListener stored in OnDemandState, and wires the cancel and OK buttons to off and on
 * actions. The stored listener lives only from onCreate to onDestroy.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.multitouch

import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.databinding.ActivityMultiTouchBinding
import app.device.setSafeClickListener
import app.multitouch.MultiTouchOffAction
import app.multitouch.MultiTouchOnAction
import app.multitouch.TouchCountListener
import app.settings.OnDemandState
import androidx.viewbinding.ViewBindings

class MultiTouchActivity : BaseActivity() {

    /**
     * Screen size in pixels, readable without an activity reference; both stay 0 until the first
     * onCreate runs and are overwritten by each later one.
     */
    companion object {
        var screenWidth: Int = 0
        var screenHeight: Int = 0
    }

    val binding: ActivityMultiTouchBinding by lazy {
        // Inflate the layout and make sure every required child view is present
        val view = layoutInflater.inflate(R.layout.activity_multi_touch, null, false)
        // missingId moves forward before each lookup, so a failed lookup is reported under the
        // right view; for example, if btnOk is absent the exception names btnOk, not btnCancel.
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as ShapeableImageView?
        if (btnCancel != null) {
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as ShapeableImageView?
            if (btnOk != null) {
                missingId = R.id.glMTMiddle
                if ((ViewBindings.findChildViewById(view, R.id.glMTMiddle) as Guideline?) != null) {
                    missingId = R.id.llOkDisplay
                    if ((ViewBindings.findChildViewById(view, R.id.llOkDisplay) as LinearLayout?) != null) {
                        missingId = R.id.multiTouchView
                        // multiTouchView is only checked for presence; it is not passed to the
                        // binding constructor.
                        if ((ViewBindings.findChildViewById(view, R.id.multiTouchView) as MultiTouch?) != null) {
                            missingId = R.id.tvFingersTouch
                            val tvFingersTouch =
                                ViewBindings.findChildViewById(view, R.id.tvFingersTouch) as MaterialTextView?
                            if (tvFingersTouch != null) {
                                return@lazy ActivityMultiTouchBinding(
                                    view as ConstraintLayout,
                                    btnCancel,
                                    btnOk,
                                    tvFingersTouch
                                )
                            }
                        }
                    }
                }
            }
        }
        // Any missing child ends here, so a layout that drops one of these IDs crashes on first
        // access to binding, in onCreate.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        configureEdgeToEdge()
        // Metrics are read before super.onCreate so the companion fields are already filled when
        // the base class and the layout run.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        screenHeight = height
        screenWidth = width
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // The listener kept in OnDemandState holds this activity and its binding; each onCreate
        // replaces it, and onDestroy clears it.
        OnDemandState.touchCountListener = TouchCountListener(this, binding)

        binding.btnCancel.setSafeClickListener(MultiTouchOffAction(this))
        binding.btnOk.setSafeClickListener(MultiTouchOnAction(this))
    }

    /**
     * Back closes this screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Clearing after super.onDestroy drops the reference to this destroyed activity and its
     * binding; a later instance has no listener until its own onCreate sets one.
     */
    override fun onDestroy() {
        super.onDestroy()
        OnDemandState.touchCountListener = null
    }
}
