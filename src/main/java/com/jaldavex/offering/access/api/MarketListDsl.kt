package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MarketListDsl private constructor(private val builder: MatchesOuter.MarketListMessage.MarketListMessageBuilder) {
    public fun build(): MatchesOuter.MarketListMessage = builder.build()

    public fun DslList<MarketMessage, DslProxy>.addAllMarkets(values: Iterable<MarketMessage>) {
        builder.addAllMarkets(values)
    }

    /**
     * Empties the builder's markets list itself.
     */
    public fun DslList<MarketMessage, DslProxy>.clearMarkets() {
        builder.clearMarkets()
    }

    public fun getMarkets(): DslList<MarketMessage, DslProxy> = DslList<MarketMessage, DslProxy>(builder.getMarketsList())

    public companion object Factory {
        public fun create(builder: MatchesOuter.MarketListMessage.MarketListMessageBuilder): MarketListDsl = MarketListDsl(builder)
    }
}
