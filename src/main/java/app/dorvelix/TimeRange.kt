/*
 * Closed choice between a raw time string and a boundary-type period.
 */
package app.dorvelix

sealed class TimeRange {
    data class Time(val value: String) : TimeRange()
    data class Period(val value: BoundaryType) : TimeRange()
}
