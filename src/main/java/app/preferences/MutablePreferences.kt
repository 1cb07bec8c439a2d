/*
 * Serves get and asMap straight from the map it was given, so later changes to that map show
 * through both.
 */
package app.preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences that can be edited until frozen.
 */
class MutablePreferences(
    private val preferencesMap: MutableMap<Preferences.Key<*>, Any>,
    startFrozen: Boolean
) : Preferences() {
    val frozen = AtomicBoolean(startFrozen)

    /**
     * The cast is unchecked, so a stored value of another type fails only where the caller uses
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T = preferencesMap[key] as T

    override fun asMap(): Map<Key<*>, Any> = preferencesMap
}
