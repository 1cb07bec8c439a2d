/*
 * Caches each KClass's Java name in a shared concurrent map on first lookup.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val cache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.nameOf(): String =
    cache[this] ?: java.name.also { cache[this] = it }
