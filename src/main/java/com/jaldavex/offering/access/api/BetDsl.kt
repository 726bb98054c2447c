/*
 * Wraps a Bet.Builder: setStake and setSelection write straight into the builder passed to create,
 * and build returns a Bet holding whatever was set before that call.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Bet
import com.jaldavex.offering.access.api.PellaDexProto.Scoreboard2
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

class BetDsl private constructor(
  private val builder: Bet.Builder
) {
  fun build(): Bet = builder.build()

  fun setStake(value: Scoreboard2) {
    builder.setStake(value)
  }

  fun setSelection(value: SelectionEntry) {
    builder.setSelection(value)
  }

  companion object {
    fun create(builder: Bet.Builder): BetDsl = BetDsl(builder)
  }
}
