/*
 * Passes the caller's Intent through unchanged as the launch intent and wraps the returned code
 * and Intent, null included, in an ActivityResult.
 */
package contract

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

public class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
