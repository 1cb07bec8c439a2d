/*
 * The random getter reads a ThreadLocal, building a thread's Random on first access and reusing it
 * afterwards.
 */
package app.random

import java.util.Random

class SecureRandomProvider() : RandomProvider() {
    // One Random instance per thread
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = implStorage.get()
}
