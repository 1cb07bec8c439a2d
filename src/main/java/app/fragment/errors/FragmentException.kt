/*
 * Base runtime exception for fragment misuse that keeps the offending fragment.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException internal constructor(
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
