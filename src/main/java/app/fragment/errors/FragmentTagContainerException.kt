package app.fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Exception describing a fragment added to a container
 * via the `<fragment>` tag.
 */
class FragmentTagContainerException internal constructor(
    fragment: Fragment,
    val container: ViewGroup
) : FragmentException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
