package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

/**
 * Each member writes straight through to the wrapped builder, so build() returns whatever was last
 * set.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class MarketDsl private constructor(
  private val builder: Market.Builder
) {
  fun build(): Market = builder.build()

  val mainSelections: DslList<SelectionEntry, DslProxy>
    get() = DslList(builder.getMainSelectionsList())

  /**
   * Empties the builder's main selections list itself.
   */
  fun clearMainSelections(list: DslList<SelectionEntry, DslProxy>) {
    builder.clearMainSelections()
  }

  fun addAllMainSelections(list: DslList<SelectionEntry, DslProxy>, values: Iterable<SelectionEntry>) {
    builder.addAllMainSelections(values)
  }

  companion object {
    fun create(builder: Market.Builder): MarketDsl = MarketDsl(builder)
  }
}
