package app.bundle

import android.os.Bundle
import android.os.IBinder

/**
 * Inserts a IBinder value into the mapping of the given Bundle, replacing
 * any existing value for the given key.  The value may be null.
 * @param key a String
 * @param value an IBinder object, or null
 */
fun putBinder(bundle: Bundle, key: String, value: IBinder?) = bundle.putBinder(key, value)
