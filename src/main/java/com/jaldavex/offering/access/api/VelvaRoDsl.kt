package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.VelvaRoProto

/**
 * Builder DSL over a top combination: the amount and scoreboard that its notifications replace.
 */
class VelvaRoDsl private constructor(
  private val builder: VelvaRoProto.Builder
) {
  fun build(): VelvaRoProto = builder.build()

  var amount: Double
    get() = builder.getAmount()
    set(value) {
      builder.setAmount(value)
    }

  var scoreboard: Scoreboard2
    get() = builder.getScoreboard()
    set(value) {
      builder.setScoreboard(value)
    }

  companion object {
    fun create(builder: VelvaRoProto.Builder): VelvaRoDsl = VelvaRoDsl(builder)
  }
}
