/*
 * Builds a localized text for a match time span from two TimeRange bounds. It picks one of five
 * string resources based on which bound is a named period and which period that is. It then
 * formats the resource with the optional period name and any clock values.
 */
package com.jaldavex.feature.zenvaza.ui.common

import android.content.Context
import app.dorvelix.BoundaryType
import app.dorvelix.TimeRange

class MatchPeriodFormatter(private val appContext: Context) {
  // Drops null arguments before they are passed to the string format
  private fun toFormatArgs(vararg args: Any?): Array<Any> = args.filterNotNull().toTypedArray()

  fun formatPeriod(
    from: TimeRange,
    to: TimeRange,
    stringResList: List<Int>,
    periodName: String?,
  ): String {
    // Indexes 0 to 4 are all read below, so any other list size throws IllegalArgumentException.
    require(stringResList.size == 5)
    return when {
      // A Period start assumes the end is a Time, otherwise the cast throws. If periodName is null
      // it is dropped from the arguments, so the time moves to the first format slot.
      from is TimeRange.Period -> appContext.getString(
        if (from.value == BoundaryType.MATCH_BEGINNING) stringResList[0] else stringResList[2],
        *toFormatArgs(periodName, (to as TimeRange.Time).value),
      )
      to is TimeRange.Period -> appContext.getString(
        if (to.value == BoundaryType.FIRST_HALF_ENDING) stringResList[1] else stringResList[3],
        *toFormatArgs(periodName, (from as TimeRange.Time).value),
      )
      else -> appContext.getString(
        stringResList[4],
        *toFormatArgs(
          periodName,
          (from as TimeRange.Time).value,
          (to as TimeRange.Time).value,
        ),
      )
    }
  }
}
