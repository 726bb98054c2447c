/*
 * Wraps one SubCategory builder so a Kotlin block can read the markets property and edit the list
 * through clearMarkets and addAllMarkets, all on that one builder.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.SubCategory

/**
 * Builder DSL over a match's sub-category: its markets list, cleared and refilled through the
 * builder.
 */
@OptIn(OnlyForUseByGeneratedProtoCode::class)
class SubCategoryDsl private constructor(
  private val builder: SubCategory.Builder
) {
  fun build(): SubCategory = builder.build()

  class MarketsProxy private constructor() : DslProxy()

  /**
   * Rewrapped from the builder on every read, so it reflects clears and additions made earlier in
   * the same block.
   */
  val markets: DslList<Market, MarketsProxy>
    get() = DslList(builder.getMarketsList())

  fun clearMarkets(markets: DslList<Market, MarketsProxy>) {
    builder.clearMarkets()
  }

  /**
   * Appends after existing markets; clearMarkets beforehand turns this into a replacement.
   */
  fun addAllMarkets(markets: DslList<Market, MarketsProxy>, values: Iterable<Market>) {
    builder.addAllMarkets(values)
  }

  companion object {
    /**
     * Constructor is private; this keeps and edits the given builder rather than a copy.
     */
    fun create(builder: SubCategory.Builder): SubCategoryDsl = SubCategoryDsl(builder)
  }
}
