/*
 * Turns a stream of preference snapshots into a stream of one key's values. Each collection wraps
 * the downstream collector so that every snapshot is read for the key.
 */
package app.datastore.repo

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlow<T>(private val upstream: Flow<Preferences>, private val key: Preferences.Key<T>, private val defaultValue: T) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(MappingCollector(collector, key, defaultValue))

    private class MappingCollector<T>(private val collector: FlowCollector<T>, private val key: Preferences.Key<T>, private val defaultValue: T) : FlowCollector<Preferences> {

        // A snapshot without the key emits defaultValue instead.
        override suspend fun emit(value: Preferences) = collector.emit(value.get(key) ?: defaultValue)

    }

}
