/*
 * Wraps a MarketListMessage builder for DSL code that adds or clears its repeated markets and then
 * builds the message. The Market type is imported under the alias MarketMessage.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Market as MarketMessage
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MarketListDsl private constructor(private val builder: MatchesOuter.MarketListMessage.Builder) {
    public fun build(): MatchesOuter.MarketListMessage = builder.build()

    public fun DslList<MarketMessage, DslProxy>.addAllMarkets(values: Iterable<MarketMessage>) {
        builder.addAllMarkets(values)
    }

    /**
     * Empties the builder's markets whatever list the receiver is, so later addAllMarkets calls
     * start from an empty field.
     */
    public fun DslList<MarketMessage, DslProxy>.clearMarkets() {
        builder.clearMarkets()
    }

    public fun getMarkets(): DslList<MarketMessage, DslProxy> = DslList<MarketMessage, DslProxy>(builder.getMarketsList())

    public companion object Factory {
        public fun create(builder: MatchesOuter.MarketListMessage.Builder): MarketListDsl = MarketListDsl(builder)
    }
}
