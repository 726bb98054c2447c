package duration

import java.util.Calendar

/**
 * The unit of an exclusion's minimum or maximum duration as the exclusion API sends it, with the
 * java.util.Calendar field that it counts.
 */
enum class AmountViewState(val calendarField: Int) {
    DAY(Calendar.DAY_OF_YEAR),
    WEEK(Calendar.WEEK_OF_YEAR),
    MONTH(Calendar.MONTH),
    YEAR(Calendar.YEAR),
}
