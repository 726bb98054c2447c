/*
 * Kotlin editing scope for the repeated selections of a SelectionMatrix builder. The selections
 * property wraps the builder's current list on each read, while clearSelections and
 * addAllSelections write to the builder.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.SelectionMatrix
import com.jaldavex.offering.access.api.PellaDexProto.Selection2

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SelectionMatrixDsl private constructor(
  private val builder: SelectionMatrix.Builder
) {
  fun build(): SelectionMatrix = builder.build()

  val selections: DslList<Selection2, DslProxy>
    get() = DslList(builder.getSelectionsList())

  fun clearSelections(list: DslList<Selection2, DslProxy>) {
    builder.clearSelections()
  }

  /**
   * Appends after any existing selections, so clearSelections must come first to replace rather
   * than extend the list.
   */
  fun addAllSelections(list: DslList<Selection2, DslProxy>, values: Iterable<Selection2>) {
    builder.addAllSelections(values)
  }

  companion object {
    fun create(builder: SelectionMatrix.Builder): SelectionMatrixDsl = SelectionMatrixDsl(builder)
  }
}
