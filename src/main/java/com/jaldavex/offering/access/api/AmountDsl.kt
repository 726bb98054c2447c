/*
 * Wraps an Amount.Builder so callers set the amount and stake through plain setters, then call
 * build to get an Amount holding what was set.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Amount
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2

class AmountDsl private constructor(
  private val builder: Amount.Builder
) {
  fun build(): Amount = builder.build()

  fun setAmount(value: Double) {
    builder.setAmount(value)
  }

  fun setStake(value: Scoreboard2) {
    builder.setStake(value)
  }

  companion object {
    fun create(builder: Amount.Builder): AmountDsl = AmountDsl(builder)
  }
}
