package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class TabMarketsDsl private constructor(private val builder: MarketsOuter.TabMarketsMessage.TabMarketsMessageBuilder) {
    public fun build(): MarketsOuter.TabMarketsMessage = builder.build()

    public fun DslList<TabMarket, DslProxy>.addAllTabMarkets(values: Iterable<TabMarket>) {
        builder.addAllTabMarkets(values)
    }

    /**
     * Empties the builder's tab markets list itself.
     */
    public fun DslList<TabMarket, DslProxy>.clearTabMarkets() {
        builder.clearTabMarkets()
    }

    public fun getTabMarkets(): DslList<TabMarket, DslProxy> = DslList<TabMarket, DslProxy>(builder.getTabMarketsList())

    public companion object Factory {
        public fun create(builder: MarketsOuter.TabMarketsMessage.TabMarketsMessageBuilder): TabMarketsDsl = TabMarketsDsl(builder)
    }
}
