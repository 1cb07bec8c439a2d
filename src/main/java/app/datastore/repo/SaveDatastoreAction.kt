/*
 * Holds one key and value, and when invoked with mutable preferences, writes that value under that
 * key.
 */
package app.datastore.repo

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SaveDatastoreAction(private val key: Preferences.Key<Any?>, private val value: Any?) {

    suspend operator fun invoke(mutablePreferences: MutablePreferences) = mutablePreferences.set(key, value)

}
