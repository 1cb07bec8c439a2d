/*
 * Each call resolves datastore/<holder name>.preferences_pb under the application context's files
 * directory, for example datastore/Testing.preferences_pb.
 */
package app.datastore

import android.content.Context
import kotlin.jvm.internal.Lambda
import java.io.File

class DataStoreFileProvider(val context: Context, val holder: DataStoreHolder) : Lambda<File>(0),
    () -> File {

    override fun invoke(): File {
        val fileName = "${holder.name}.preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
