package time

/**
 * A TreeSet keeps at most one Duration, since compareTo always returns zero.
 */
class Duration : Comparable<Duration> {
    // Carries no state, so all instances compare equal
    override fun compareTo(other: Duration): Int = 0
}
