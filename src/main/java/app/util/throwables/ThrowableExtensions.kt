/*
 * Looks up Throwable.addSuppressed by reflection so a suppressed exception is attached where the
 * runtime has the method and silently skipped otherwise; also supplies SecureRandomProvider as the
 * default random source, which subclasses may override.
 */
package app.util.throwables

import java.lang.reflect.Method
import app.random.AbstractRandomSource
import app.random.SecureRandomProvider

open class ThrowableExtensions {

    // Resolved by reflection; null when the runtime does not provide the method.
    object SuppressedMethod {
        @JvmField
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods.firstOrNull { method ->
                method.name == "addSuppressed" &&
                        method.parameterTypes.let { it.size == 1 && it[0] == Throwable::class.java }
            }
        }

        private val getSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressedSafely(cause: Throwable, suppressed: Throwable) {
        SuppressedMethod.addSuppressedMethod?.invoke(cause, suppressed)
    }

    open fun createStrategy(): AbstractRandomSource = SecureRandomProvider()
}
