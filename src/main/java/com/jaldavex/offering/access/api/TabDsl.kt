/*
 * Kotlin editing scope for a Tab builder's repeated markets. The markets property wraps the
 * builder's current list, and clearMarkets and addAllMarkets write to it.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Tab
import com.jaldavex.offering.access.api.PellaDexProto.Market

@OptIn(OnlyForUseByGeneratedProtoCode::class)
class TabDsl private constructor(
  private val builder: Tab.Builder
) {
  fun build(): Tab = builder.build()

  val markets: DslList<Market, DslProxy>
    get() = DslList(builder.getMarketsList())

  fun clearMarkets(list: DslList<Market, DslProxy>) {
    builder.clearMarkets()
  }

  /**
   * Appends after any markets already on the tab, so clear first to replace them.
   */
  fun addAllMarkets(list: DslList<Market, DslProxy>, values: Iterable<Market>) {
    builder.addAllMarkets(values)
  }

  companion object {
    fun create(builder: Tab.Builder): TabDsl = TabDsl(builder)
  }
}
