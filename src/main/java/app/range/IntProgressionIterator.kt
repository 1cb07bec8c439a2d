/*
 * Walks an integer progression from first toward last by step, ending once the returned value
 * equals last; an empty progression starts with hasNext false.
 */
package app.range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val finalElement: Int = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step: Int = step
    var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last clears hasNext, so a further call throws; for 1, 3, 1 it yields 1, 2, 3.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
