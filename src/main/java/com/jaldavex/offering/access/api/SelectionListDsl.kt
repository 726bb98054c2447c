/*
 * Edits the repeated selections field of a SelectionMatrix builder through DslList-typed helpers.
 * Adds and clears go to the builder given to create, and build returns the matrix as the builder
 * then holds it.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Selection2
import com.jaldavex.offering.access.api.PellaDexProto.SelectionMatrix

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SelectionListDsl private constructor(
  private val builder: SelectionMatrix.Builder
) {

  fun build(): SelectionMatrix  = builder.build()

  /**
   * The DslList receiver is not used; this adds to and clears the wrapped builder's list only.
   */
  fun DslList<Selection2, DslProxy>.addAllSelections(values: Iterable<Selection2>) {
    builder.addAllSelections(values)
  }

  /**
   * Empties the builder's selections; any DslList taken earlier from getSelections is not rebuilt
   * by this call.
   */
  fun DslList<Selection2, DslProxy>.clearSelections() {
    builder.clearSelections()
  }

  /**
   * Each call wraps the builder's current selections list in a new DslList, so take it again after
   * adding or clearing.
   */
  fun getSelections(): DslList<Selection2, DslProxy> {
    val list = builder.getSelectionsList()
    return DslList<Selection2, DslProxy>(list)
  }

  companion object {
    fun create(builder: SelectionMatrix.Builder): SelectionListDsl = SelectionListDsl(builder)
  }
}
