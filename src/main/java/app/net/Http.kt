package app.net

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

object Http {
    /** Reads a body of type T from a stream and writes one to a stream. */
    interface BodyConverter<T> {
        fun read(type: Type, stream: InputStream): T
        fun write(stream: OutputStream)
    }
}
