/*
 * Pairs an optional ViewModelStore with an optional SavedStateRegistry.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry

class ViewModelOwner(
    val viewModelStore: ViewModelStore?,
    val savedStateRegistry: SavedStateRegistry?
)
