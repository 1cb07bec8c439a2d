package contract

import android.content.Context
import android.content.Intent

/**
 * An abstract contract to convert types [I] and [O] to and from an [Intent].
 */
abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns a result that is available without launching an activity,
     * or `null` if there is none.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // The base class offers no shortcut; subclasses override this to skip launching.
        return null
    }

    /**
     * intent is nullable, so implementations must handle a result with no data.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Holds a result that is available without launching an activity.
     */
    class SynchronousResult<T>(val value: T)
}
