/*
 * Adds a suppressed exception to a cause. It uses the platform addSuppressed unless the detected
 * Android API level is below 19, in which case it uses the ThrowableExtensions version.
 */
package util.compat

import app.util.throwables.ThrowableExtensions

internal open class ThrowableSuppressor : ThrowableExtensions() {
    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // An unknown level (null) also takes the platform path.
        if (SdkVersion.sdkInt?.let { it < 19 } == true) {
            super.addSuppressedSafely(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    // Android API level, or null when it cannot be read
    private object SdkVersion {
        /**
         * The level is read by reflection, so a missing class, a non-Int value or a value of 0 or
         * less all give null.
         */
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
