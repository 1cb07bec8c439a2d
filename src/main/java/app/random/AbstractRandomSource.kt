package app.random

import java.util.Random

/** A source of java.util.Random instances. */
abstract class AbstractRandomSource {
    abstract fun random(): Random
}

/** A random source that keeps its Random in a property. */
abstract class RandomProvider : AbstractRandomSource() {
    abstract val random: Random

    override fun random(): Random = random
}
