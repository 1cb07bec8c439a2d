package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Gives callers a DataStore without showing how it is created.
 */
interface DataStoreProvider {
    val dataStore: DataStore<Preferences>
}
