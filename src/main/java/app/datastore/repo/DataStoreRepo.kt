package app.datastore.repo

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.ContextCheckFunction
import app.datastore.DataStoreFileProvider
import app.datastore.DataStoreHolder
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The repository to save and read data from the [DataStore]
 */

class DataStoreRepo(val application: Application) {

    /**
     * The [DataStore] that will hold all the saved information by our simple app
     */

    fun getDataStore(context: Context): DataStore<Preferences> {
        // The holder is read once so the check and the build use the same object.
        val holder = dataStoreHolder
        // The store is built once under the holder's lock and reused afterwards
        val instance = holder.cachedStore ?: synchronized(holder.lock) {
            // Re-checked inside the lock because another thread may have built the store before
            // this one acquired it.
            if (holder.cachedStore == null) {
                // The application context keeps the store from holding a short-lived context.
                val applicationContext = context.applicationContext
                val migrations = holder.produceMigrations(applicationContext)
                val scope = holder.scope
                val fileProvider = DataStoreFileProvider(applicationContext, holder)
                holder.cachedStore = PreferenceDataStoreFactory.create(null, migrations, scope, fileProvider)
            }
            holder.cachedStore!!
        }
        return instance
    }

    /**
     * The build-once rule holds per repo, since every DataStoreRepo creates its own holder.
     */
    val dataStoreHolder: DataStoreHolder

    init {
        // IO suits file work; SupervisorJob keeps one failed child from cancelling the store's
        // shared scope.
        dataStoreHolder = DataStoreHolder(ContextCheckFunction, CoroutineScope(Dispatchers.IO + SupervisorJob()))
    }

}
