/*
 * Exposes one preference key's value as a flow, read from the repository's store built on the
 * application context, with a default supplied by the caller.
 */
package app.datastore.repo

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

class DataStoreViewModel(private val repo: DataStoreRepo) : ViewModel() {

    fun <T> observeKey(key: Preferences.Key<T>, any: T): Flow<T> = DataStoreFlow(repo.getDataStore(repo.application).data, key, any)

}
