/*
 * Acts as a one-argument function for preferences DataStore migrations; it ignores the context and
 * always returns an empty list.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Lambda

object ContextCheckFunction : Lambda<List<DataMigration<Preferences>>>(1), (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
