/*
 * Raised when a fragment is added to a container that is not a FragmentContainerView; the
 * exception exposes that container.
 */
package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentNotContainerViewException internal constructor(
    fragment: Fragment,
    val container: ViewGroup
) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container $container " +
            "which is not a FragmentContainerView"
)
