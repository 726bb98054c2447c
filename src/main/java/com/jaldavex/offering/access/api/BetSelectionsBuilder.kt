/*
 * Wraps a SplitCard protobuf builder so its repeated selections field can be read, bulk-added or
 * cleared and then built; every call changes the one wrapped builder in place.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class BetSelectionsBuilder private constructor(
  private val builder: PellaDexProto.SplitCard.Builder
) {

  fun build(): PellaDexProto.SplitCard = builder.build()

  fun FieldDescriptor.addAllSelections(`values`: Iterable<Any>) {
    // Unchecked cast under type erasure, so callers must supply SelectionEntry items.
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
    fun wrap(builder: PellaDexProto.SplitCard.Builder): BetSelectionsBuilder =
        BetSelectionsBuilder(builder)
  }
}
