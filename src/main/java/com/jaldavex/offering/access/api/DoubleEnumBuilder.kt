/*
 * Thin setter facade over a SelectionEntry builder: set the double and enum values on the wrapped
 * builder, then call build to get the immutable message.
 */
package com.jaldavex.offering.access.api

class DoubleEnumBuilder private constructor(
  private val builder: PellaDexProto.SelectionEntry.Builder
) {

  fun build(): PellaDexProto.SelectionEntry = builder.build()

  fun setDoubleValue(value: Double) {
    builder.setDoubleValue(value)
  }

  fun setEnumValue(value: OfferingAccessProto.SelectionStatus) {
    builder.setEnumValue(value)
  }

  companion object {
    fun wrap(
      builder: PellaDexProto.SelectionEntry.Builder
    ): DoubleEnumBuilder = DoubleEnumBuilder(builder)
  }
}
