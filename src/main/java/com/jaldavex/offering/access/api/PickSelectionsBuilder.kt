/*
 * Wraps a SliderValue builder so its repeated SelectionEntry field can be read, bulk-added or
 * cleared before building; calls change the wrapped builder in place.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class PickSelectionsBuilder private constructor(
  private val builder: PellaDexProto.SliderValue.Builder
) {

  fun build(): PellaDexProto.SliderValue = builder.build()

  fun FieldDescriptor.addAllSelections(`values`: Iterable<Any>) {
    // Unchecked cast: elements that are not SelectionEntry are not rejected here.
    builder.addAllSelections(values as Iterable<PellaDexProto.SelectionEntry>)
  }

  fun FieldDescriptor.clearSelections() {
    builder.clearSelections()
  }

  fun getSelections(): FieldDescriptor {
    val list = builder.getSelectionsList()
    return FieldDescriptor(list)
  }

  companion object {
    fun wrap(
      builder: PellaDexProto.SliderValue.Builder
    ): PickSelectionsBuilder = PickSelectionsBuilder(builder)
  }
}
