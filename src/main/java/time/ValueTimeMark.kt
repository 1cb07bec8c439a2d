/*
 * Wraps a single Long clock reading as a TimeMark, with data-class equality on that reading.
 */
package time

internal data class ValueTimeMark(private val reading: Long) : TimeMark
