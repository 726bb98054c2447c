package formatter

import kotlin.math.roundToLong

/**
 * A percentage as the whole number the recaps show: 12.5 gives 13.
 */
object PercentageFormatter {

    fun format(percent: Double): Long = percent.roundToLong()
}
