package app.dorvelix

/**
 * Pairs an id with the from and to bounds of one range.
 */
data class TimeRange(val id : String, val from: TimeRangeBound, val to : TimeRangeBound)
