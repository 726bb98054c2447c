package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.CalsaLor as PellaDex
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

/**
 * Builder DSL over a hot-bet payload; copy() applies a block to a builder made from the message
 * and builds a new one.
 */
class PellaDexDsl private constructor(
  private val builder: PellaDex.Builder
) {
  fun build(): PellaDex = builder.build()

  var selection: SelectionEntry
    get() = builder.getSelection()
    set(value) {
      builder.setSelection(value)
    }

  companion object {
    fun create(builder: PellaDex.Builder): PellaDexDsl = PellaDexDsl(builder)
  }
}

fun PellaDex.copy(block: PellaDexDsl.() -> Unit): PellaDex =
  PellaDexDsl.create(toBuilder()).apply(block).build()
