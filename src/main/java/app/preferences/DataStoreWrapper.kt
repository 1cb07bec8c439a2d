/*
 * Wraps another DataStore, passing reads straight through and marking each updated result frozen
 * after the transform returns.
 */
package app.preferences

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

internal class DataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {
    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        // The cast throws ClassCastException whenever transform returns a Preferences that isn't a
        // MutablePreferences.
        return delegate.updateData { current ->
            val result = transform(current)
            // Freeze the result so it can no longer be edited
            (result as MutablePreferences).frozen.set(true)
            result
        }
    }
}
