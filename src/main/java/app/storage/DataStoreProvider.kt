package app.storage

import ke.Store

/**
 * Gives callers a Store without showing how it is created.
 */
interface DataStoreProvider {
    val dataStore: Store
}
