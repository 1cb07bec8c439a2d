/*
 * Write-only body converter that writes the same fixed quoted string on every call and ignores any
 * map. Reading throws UnsupportedOperationException.
 */
package app.net

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

class JsonObjectConverter : Http.BodyConverter<Map<String, Any>> {
    /**
     * Encoded once as UTF-8 when the converter is built.
     */
    private val payload: ByteArray = "\"[OBJECT]\"".toByteArray()

    // Write-only converter: reading is not supported
    override fun read(type: Type, stream: InputStream): Map<String, Any> {
        throw UnsupportedOperationException()
    }
    override fun write(stream: OutputStream) {
        stream.write(payload)
    }
}
