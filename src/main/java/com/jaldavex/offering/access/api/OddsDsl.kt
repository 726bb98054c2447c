/*
 * Wraps an OddsMessage builder so DSL code can set the odds value and build the message from it.
 */
package com.jaldavex.offering.access.api

public class OddsDsl private constructor(private val builder: MarketsOuter.OddsMessage.Builder) {
    public fun build(): MarketsOuter.OddsMessage = builder.build()

    public fun setOdds(`value`: Double) {
        builder.setOdds(value)
    }

    public companion object Factory {
        public fun create(builder: MarketsOuter.OddsMessage.Builder): OddsDsl = OddsDsl(builder)
    }
}
