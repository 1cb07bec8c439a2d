/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator.
 */
package app.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.random.AbstractRandomSource

internal class ThreadLocalRandomSource : AbstractRandomSource() {
  override fun random(): Random {
    return ThreadLocalRandom.current()
  }
}
