package app.datastore

import android.content.Context
import cd.b0_2

class DataStoreHolder(val produceFile: (Context) -> List<u0.d_2<x0.d_2>>, val scope: b0_2) {
    /**
     * Volatile so a store set by one thread is seen by others.
     */
    @Volatile
    var cachedStore: x0.b_2? = null
    val lock = Any()

    val name = "Testing"
}
