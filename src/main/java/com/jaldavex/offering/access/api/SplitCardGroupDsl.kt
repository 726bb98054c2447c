/*
 * Kotlin editing scope over a SingleMarketSplitCardGroup builder's repeated selection entries.
 * Each read of selections wraps the builder's current list, and the clear and addAll functions
 * write to that same builder.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.SingleMarketSplitCardGroup
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SplitCardGroupDsl private constructor(
  private val builder: SingleMarketSplitCardGroup.Builder
) {
  fun build(): SingleMarketSplitCardGroup = builder.build()

  val selections: DslList<SelectionEntry, DslProxy>
    get() = DslList(builder.getSelectionsList())

  fun clearSelections(list: DslList<SelectionEntry, DslProxy>) {
    builder.clearSelections()
  }

  /**
   * Appends after any entries already present. Example: a group with 1 entry given 2 values ends
   * with 3, and a clear beforehand would leave 2.
   */
  fun addAllSelections(list: DslList<SelectionEntry, DslProxy>, values: Iterable<SelectionEntry>) {
    builder.addAllSelections(values)
  }

  companion object {
    fun create(builder: SingleMarketSplitCardGroup.Builder): SplitCardGroupDsl = SplitCardGroupDsl(builder)
  }
}
