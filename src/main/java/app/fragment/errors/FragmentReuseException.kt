/*
 * Reports a fragment being reused, naming the ID it previously had in the message.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

class FragmentReuseException internal constructor(
    fragment: Fragment,
    previousFragmentId: String
) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
