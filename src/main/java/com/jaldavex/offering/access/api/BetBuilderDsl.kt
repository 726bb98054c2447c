package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.CalsaLor as BetBuilder
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

/**
 * Builder DSL over a hot-bet payload; copy() applies a block to a builder made from the message
 * and builds a new one.
 */
class BetBuilderDsl private constructor(
  private val builder: BetBuilder.Builder
) {
  fun build(): BetBuilder = builder.build()

  var selection: SelectionEntry
    get() = builder.getSelection()
    set(value) {
      builder.setSelection(value)
    }

  companion object {
    fun create(builder: BetBuilder.Builder): BetBuilderDsl = BetBuilderDsl(builder)
  }
}

fun BetBuilder.copy(block: BetBuilderDsl.() -> Unit): BetBuilder =
  BetBuilderDsl.create(toBuilder()).apply(block).build()
