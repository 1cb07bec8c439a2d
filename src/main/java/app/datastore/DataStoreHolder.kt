/*
 * Groups a migration function, a coroutine scope, a fixed name, a lock object and a nullable
 * cached preferences DataStore.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(val produceMigrations: (Context) -> List<DataMigration<Preferences>>, val scope: CoroutineScope) {
    /**
     * Volatile makes a write to this field visible to other threads.
     */
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val lock = Any()

    val name = "Testing"
}
