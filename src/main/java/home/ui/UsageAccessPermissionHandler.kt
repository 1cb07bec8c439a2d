package home.ui

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * Handles a yes/no answer: false closes every activity in this task's affinity, true checks usage
 * access first.
 */
internal class UsageAccessPermissionHandler(private val fragment: HomeFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(allowed: Boolean) {

        if (allowed) {
            // check whether usage stats access has been granted to this app
            val context: Context = fragment.requireActivity()
            var granted = false
            try {
                val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // Any mode but MODE_ALLOWED, or a missing package in the
                // catch below, leaves granted false.
                if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName) == AppOpsManager.MODE_ALLOWED) {
                    granted = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (!granted) {
                // Without usage access the user goes to the system settings screen, and no camera
                // permission is requested.
                fragment.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            } else {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                val requestCode = fragment.maxProgress
                // Throws with a not-attached message when the fragment has no host.
                fragment.requestPermissions(permissions, requestCode)
            }
        } else {
            fragment.requireActivity().finishAffinity()
        }

    }
}
