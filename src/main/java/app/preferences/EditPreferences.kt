/*
 * Copies the entries of preferences into a new unfrozen MutablePreferences, runs block on it and
 * returns the copy.
 */
package app.preferences

suspend fun editPreferences(
    preferences: Preferences,
    block: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val mutablePreferences = MutablePreferences(preferences.asMap().toMutableMap(), false)
    block(mutablePreferences)
    return mutablePreferences
}
