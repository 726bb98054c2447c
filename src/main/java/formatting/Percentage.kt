package formatting

import kotlin.math.roundToInt

/**
 * A ratio (0.85) as a whole percentage (85), rounded to the nearest.
 */
fun Float.toPercentage(): Int = (this * 100).roundToInt()
