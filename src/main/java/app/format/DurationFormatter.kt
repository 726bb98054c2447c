/*
 * Formats a seconds count as minutes and zero-padded seconds, so 125.7 becomes 2:05.
 */
package app.format

object DurationFormatter {

    @JvmStatic
    fun formatDuration(seconds: Float): String {
        val minutes = (seconds / 60).toInt()
        val remainderSeconds = (seconds % 60).toInt()
        return "%d:%02d".format(minutes, remainderSeconds)
    }
}
