package app.navigation

import androidx.navigation.NavController
import android.os.Bundle
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

class NavMenuSelector(
    private val menuRef: WeakReference<NavigationView>,
    private val controller: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Get the menu from the WeakReference; if null, the view has been GC'd
        val menu = menuRef.get()?.menu ?: run {
            // The view has been garbage-collected, so the listener unregisters itself to stop
            // further callbacks that have nothing to update.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Highlight the corresponding menu item based on the destination ID
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (generateSequence(destination) { it.parent }.any { it.id == item.itemId }) item.isChecked =
                true
        }
    }
}
