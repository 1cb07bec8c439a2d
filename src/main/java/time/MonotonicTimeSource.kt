/*
 * Records one System.nanoTime reading when the object initializes and names that clock in
 * toString.
 */
package time

object MonotonicTimeSource {
    private val zeroNanos = System.nanoTime()
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
