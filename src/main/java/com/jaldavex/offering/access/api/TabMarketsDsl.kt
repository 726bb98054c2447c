/*
 * Wraps a TabMarketsMessage builder for DSL code that appends or clears its repeated tab entries,
 * then builds the message from whatever the builder holds at that point.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class TabMarketsDsl private constructor(private val builder: MarketsOuter.TabMarketsMessage.Builder) {
    public fun build(): MarketsOuter.TabMarketsMessage = builder.build()

    public fun DslList<PellaDexProto.Tab, DslProxy>.addAllTabMarkets(values: Iterable<PellaDexProto.Tab>) {
        builder.addAllTabMarkets(values)
    }

    /**
     * Clears the builder's field regardless of the receiver, which only scopes the call to the tab
     * markets list.
     */
    public fun DslList<PellaDexProto.Tab, DslProxy>.clearTabMarkets() {
        builder.clearTabMarkets()
    }

    public fun getTabMarkets(): DslList<PellaDexProto.Tab, DslProxy> = DslList<PellaDexProto.Tab, DslProxy>(builder.getTabMarketsList())

    public companion object Factory {
        public fun create(builder: MarketsOuter.TabMarketsMessage.Builder): TabMarketsDsl = TabMarketsDsl(builder)
    }
}
