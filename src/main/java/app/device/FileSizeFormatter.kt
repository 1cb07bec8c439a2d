/*
 * Turns a byte count into text with two decimals in 1024-based units, picking the unit from fixed
 * thresholds.
 */
package app.device

object FileSizeFormatter {
    val mbThreshold = 1024 * 1024.toLong()
    val gbThreshold = mbThreshold * 1024
    val tbThreshold = gbThreshold * 1024

    /**
     * Formats a byte count using 1024-based units.
     */
    fun formatSize(size: Long): String {
        val kb = size.toDouble() / 1024
        val mb = kb / 1024
        val gb = mb / 1024
        val tb = gb / 1024
        return when {
            // Negative sizes also match this branch and print as whole bytes.
            size < 1024 -> "$size Bytes"
            // For example 1536 bytes gives kb = 1.5 and prints "1.50 KB"; format uses the default
            // locale, so the decimal separator may differ.
            size < mbThreshold && size >= 1024 -> "${"%.2f".format(kb)} KB"
            size < gbThreshold && size >= mbThreshold -> "${"%.2f".format(mb)} MB"
            size < tbThreshold && size >= gbThreshold -> "${"%.2f".format(gb)} GB"
            size >= tbThreshold -> "${"%.2f".format(tb)} TB"
            else -> ""
        }
    }
}
