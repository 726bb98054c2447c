/*
 * Wraps a Selections builder, offering bulk add and read of its selection entries but no clear, so
 * through this wrapper entries can only accumulate before build.
 */
package com.jaldavex.offering.access.api

import protodsl.FieldDescriptor

class SelectionsBuilder private constructor(
  private val builder: PellaDexProto.Selections.Builder
) {

  fun build(): PellaDexProto.Selections = builder.build()

  fun FieldDescriptor.addAllSelections(`values`: Iterable<Any>) {
    // Unchecked cast; callers must pass SelectionEntry items.
    builder.addAllSelections(values as Iterable<PellaDexProto.SelectionEntry>)
  }

  fun getSelections(): FieldDescriptor {
    val list = builder.getSelectionsList()
    return FieldDescriptor(list)
  }

  companion object {
    fun wrap(
      builder: PellaDexProto.Selections.Builder
    ): SelectionsBuilder = SelectionsBuilder(builder)
  }
}
