package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Market
import com.jaldavex.offering.access.api.PellaDexProto.Match
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2

/**
 * Each member writes straight through to the wrapped builder, so build() returns whatever was last
 * set.
 */
class MatchDsl private constructor(
  private val builder: Match.Builder
) {
  fun build(): Match = builder.build()

  var scoreboard: Scoreboard2
    get() = builder.getScoreboard()
    set(value) {
      builder.setScoreboard(value)
    }

  var market: Market
    get() = builder.getMarket()
    set(value) {
      builder.setMarket(value)
    }

  companion object {
    fun create(builder: Match.Builder): MatchDsl = MatchDsl(builder)
  }
}
