/*
 * Wraps a BetMessage builder so DSL code can set its stake, which takes a Scoreboard2 message, and
 * then build the bet.
 */
package com.jaldavex.offering.access.api

public class StakeDsl private constructor(private val builder: MyCombiProto.BetMessage.Builder) {
    public fun build(): MyCombiProto.BetMessage = builder.build()

    public fun setStake(`value`: PellaDexProto.Scoreboard2) {
        builder.setStake(value)
    }

    public companion object Factory {
        public fun create(builder: MyCombiProto.BetMessage.Builder): StakeDsl = StakeDsl(builder)
    }
}
