/*
 * Pairs a range id with its start and end TimeRange values.
 */
package app.dorvelix

data class TimeRange2(val rangeId : String, val from: TimeRange, val to : TimeRange)
