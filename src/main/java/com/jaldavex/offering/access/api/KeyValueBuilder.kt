/*
 * Wraps a TooltipRequest builder so callers can set its string and numeric values before building;
 * wrap is the only entry point since the constructor is private.
 */
package com.jaldavex.offering.access.api

class KeyValueBuilder private constructor(
  private val builder: TooltipProto.TooltipRequest.Builder
) {

  fun build(): TooltipProto.TooltipRequest = builder.build()

  fun setStringValue(value: String) {
    builder.setStringValue(value)
  }

  fun setNumericValue(value: Long) {
    builder.setNumericValue(value)
  }

  companion object {
    fun wrap(
      builder: TooltipProto.TooltipRequest.Builder
    ): KeyValueBuilder = KeyValueBuilder(builder)
  }
}
