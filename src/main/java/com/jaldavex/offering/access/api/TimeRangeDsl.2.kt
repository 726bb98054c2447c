/*
 * Wraps a TimeRange.Builder; setStartTime and setEndTime store the Long values as given, in either
 * order, and build returns the TimeRange holding them.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.MyCombiProto.TimeRange

class TimeRangeDsl private constructor(
  private val builder: TimeRange.Builder
) {
  fun build(): TimeRange = builder.build()

  fun setStartTime(value: Long) {
    builder.setStartTime(value)
  }

  fun setEndTime(value: Long) {
    builder.setEndTime(value)
  }

  companion object {
    fun create(builder: TimeRange.Builder): TimeRangeDsl = TimeRangeDsl(builder)
  }
}
