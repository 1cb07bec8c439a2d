/*
 * Asks for several runtime permissions at once and reports a grant flag per permission name.
 * createIntent packs the requested names into the request Intent. getSynchronousResult skips
 * launching when nothing is asked or everything is already granted. parseResult rebuilds the map
 * from the arrays the result Intent returns.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

public class RequestMultiplePermissions() :
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (input?.isEmpty() == true) return SynchronousResult(emptyMap())
        // Is true only if every requested permission is already granted; one missing grant makes
        // the method return null.
        val grantState = input.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (grantState) {
            // All requested permissions are already granted
            return SynchronousResult(input?.associateWith { true } ?: emptyMap())
        }
        // Returning null tells the caller to launch the intent and wait for parseResult.
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or otherwise non-OK result gives an empty map, not a map of false values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        val size = grantResults.size
        val result = ArrayList<Boolean>(size)
        for (index in 0 until size) {
            result.add(grantResults[index] == PackageManager.PERMISSION_GRANTED)
        }
        // Names and flags are paired by position, and zip drops any extras from the longer list.
        // For example, [A, B] with [GRANTED, DENIED] gives {A=true, B=false}, while [A, B] with
        // only [GRANTED] gives {A=true}.
        return permissions.toList().zip(result).toMap()
    }
}
