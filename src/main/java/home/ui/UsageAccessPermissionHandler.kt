package home.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.f0_2
import com.example.deviceinfo.views.fragments.home.HomeFragment
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * Handles a yes/no answer: false closes every activity in this task's affinity, true checks usage
 * access first.
 */
internal class UsageAccessPermissionHandler(private val fragment: HomeFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

        if (p1) {
            // check whether usage stats access has been granted to this app
            val context: Context = fragment.requireActivity()
            var granted = false
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val appOps = context.getSystemService("appops") as AppOpsManager
                // Zero is AppOpsManager.MODE_ALLOWED; any other mode, or a missing package in the
                // catch below, leaves granted false.
                if (appOps.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName) == 0) {
                    granted = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (!granted) {
                // Without usage access the user goes to the system settings screen, and no camera
                // permission is requested.
                fragment.startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
            } else {
                val permissions = arrayOf("android.permission.CAMERA")
                val requestCode = fragment.maxProgress
                // Throws with a not-attached message when M is null, before anything is queued.
                if (fragment.M == null) {
                    throw IllegalStateException("Fragment $fragment not attached to Activity")
                }
                val fragmentManager: f0_2 = fragment.q()
                if (fragmentManager.B != null) {
                    val launchedInfo = f0_2.l_2(fragment.x, requestCode)
                    fragmentManager.C.addLast(launchedInfo)
                    fragmentManager.B.w(permissions)
                } else {
                    Objects.requireNonNull(fragmentManager.t)
                }
            }
        } else {
            fragment.requireActivity().finishAffinity()
        }

    }
}
