package app.datastore

import android.content.Context
import kotlin.jvm.internal.Lambda

object ContextCheckFunction : Lambda<List<u0.d_2<x0.d_2>>>(1), (Context) -> List<u0.d_2<x0.d_2>> {
    override fun invoke(context: Context): List<u0.d_2<x0.d_2>> {
        // Always an empty list, whatever Context is passed in.
        return emptyList()
    }
}
