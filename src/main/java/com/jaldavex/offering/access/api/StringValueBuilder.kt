/*
 * Wraps a GetSportMenuRequest builder to set its single string value and build the request; the
 * private constructor makes wrap the only entry point.
 */
package com.jaldavex.offering.access.api

class StringValueBuilder private constructor(
  private val builder: SportsRequest.GetSportMenuRequest.Builder
) {

  fun build(): SportsRequest.GetSportMenuRequest = builder.build()

  fun setStringValue(value: String) {
    builder.setStringValue(value)
  }

  companion object {
    fun wrap(builder: SportsRequest.GetSportMenuRequest.Builder): StringValueBuilder =
        StringValueBuilder(builder)
  }
}
