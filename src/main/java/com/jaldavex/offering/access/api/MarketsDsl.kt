/*
 * Gives DSL code a handle on a MarketsMessage builder. Markets can be appended, cleared or read
 * through getMarkets, and build produces the message from the builder's state at that moment.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.Market

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MarketsDsl private constructor(private val builder: MarketsOuter.MarketsMessage.Builder) {
    public fun build(): MarketsOuter.MarketsMessage = builder.build()

    /**
     * Appends after any markets already in the builder; call clearMarkets first to replace them.
     */
    public fun DslList<Market, DslProxy>.addAllMarkets(values: Iterable<Market>) {
        builder.addAllMarkets(values)
    }

    public fun DslList<Market, DslProxy>.clearMarkets() {
        builder.clearMarkets()
    }

    public fun getMarkets(): DslList<Market, DslProxy> = DslList<Market, DslProxy>(builder.getMarketsList())

    public companion object Factory {
        public fun create(builder: MarketsOuter.MarketsMessage.Builder): MarketsDsl = MarketsDsl(builder)
    }
}
