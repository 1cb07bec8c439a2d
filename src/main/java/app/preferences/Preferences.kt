/*
 * Declares read-only preferences, read either by typed key or as a whole map.
 */
package app.preferences

abstract class Preferences {

    abstract fun <T> get(key: Key<T>): T

    abstract fun asMap(): Map<Key<*>, Any>

    class Key<@Suppress("UNUSED_PARAMETER") T>(val name: String) {
        // Only the name counts, so Key<Int>("a") equals Key<String>("a") and both select the same
        // entry.
        override fun equals(other: Any?): Boolean {
            return other is Key<*> && name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class TypeToken<@Suppress("UNUSED_PARAMETER") T>
}
