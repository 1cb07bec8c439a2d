package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object NavControllerLookup {
    /** The NavController of the navigation host that holds the fragment. */
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
