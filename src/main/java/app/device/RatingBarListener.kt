package app.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.dialog.DialogManager
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.utilz.SimpleRatingBar

/**
 * A rating from the user closes the rate-us dialog: four stars or more open the app's store page,
 * fewer thank the user. The callback runs last.
 */
class RatingBarListener(val callback: () -> Unit, val activity: Activity) : SimpleRatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        if (!fromUser) return
        DialogManager.dialog.dismiss()
        if (rating >= 4) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.textThanksForFeedback))
        }
        callback()
    }
}
