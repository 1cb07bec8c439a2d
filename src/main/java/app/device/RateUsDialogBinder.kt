/*
 * Inflates the rate-us dialog and verifies ten child views in a fixed nested order, from btnLater
 * through the guidelines, layout, rating bar and feedback views, before returning a RateUsBinding
 * with just the root, btnLater and ratingBar.
 */
package app.device

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.example.deviceinfo.utilz.SimpleRatingBar
import com.google.android.material.textview.MaterialTextView
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.RateUsBinding

class RateUsDialogBinder(val context: Context) : () -> RateUsBinding {
    override fun invoke(): RateUsBinding {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_rateusnew, null, false)
        // Lookups run in this order and stop at the first null; id then still holds that view's
        // id, which the exception message resolves to its resource name.
        var id = R.id.btnLater
        ViewBindings.findChildViewById<MaterialTextView>(root, id)?.let { btnLater ->
            id = R.id.guidelineBottom
            // The four guidelines are only required to exist and are not stored.
            ViewBindings.findChildViewById<Guideline>(root, id)?.let {
                id = R.id.guidelineEnd
                ViewBindings.findChildViewById<Guideline>(root, id)?.let {
                    id = R.id.guidelineStart
                    ViewBindings.findChildViewById<Guideline>(root, id)?.let {
                        id = R.id.guidelineTop
                        ViewBindings.findChildViewById<Guideline>(root, id)?.let {
                            id = R.id.linearlayout
                            ViewBindings.findChildViewById<LinearLayout>(root, id)?.let {
                                id = R.id.ratingBar
                                // ratingBar must be found as a SimpleRatingBar; it is one of only
                                // two children passed into the binding.
                                ViewBindings.findChildViewById<SimpleRatingBar>(root, id)?.let { ratingBar ->
                                    id = R.id.tvFeedback
                                    // tvFeedback is requested as an ImageFilterView; the three
                                    // feedback views are required but not used afterwards.
                                    ViewBindings.findChildViewById<ImageFilterView>(root, id)?.let {
                                        id = R.id.tvFeedbackDetail
                                        ViewBindings.findChildViewById<MaterialTextView>(root, id)?.let {
                                            id = R.id.tvFeedbackHeading
                                            ViewBindings.findChildViewById<MaterialTextView>(root, id)?.let {
                                                // root must be a ConstraintLayout, or the cast
                                                // throws.
                                                return RateUsBinding(root as ConstraintLayout, btnLater, ratingBar)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
