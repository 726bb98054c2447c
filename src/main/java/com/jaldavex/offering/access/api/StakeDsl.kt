package com.jaldavex.offering.access.api

/**
 * Wraps a BetMessage builder; build() returns the whole BetMessage, not a stake.
 */
public class StakeDsl private constructor(private val builder: MyCombiOuter.BetMessage.BetMessageBuilder) {
    public fun build(): MyCombiOuter.BetMessage = builder.build()

    public fun setStake(`value`: MarketsOuter.Stake) {
        builder.setStake(value)
    }

    public companion object Factory {
        public fun create(builder: MyCombiOuter.BetMessage.BetMessageBuilder): StakeDsl = StakeDsl(builder)
    }
}
