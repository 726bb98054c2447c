/*
 * Kotlin editing scope over a SelectionEntry builder with four plain fields, each property passing
 * reads and writes straight to the builder. The copy extension is how fields of an existing entry
 * get changed.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.OfferingAccessProto.SelectionStatus

class SelectionEntryDsl private constructor(
  private val builder: SelectionEntry.Builder
) {
  fun build(): SelectionEntry = builder.build()

  var doubleValue: Double
    get() = builder.getDoubleValue()
    set(value) {
      builder.setDoubleValue(value)
    }

  /**
   * enumValue and status share the SelectionStatus type but use separate builder accessors, so
   * setting one leaves the other as it was.
   */
  var enumValue: SelectionStatus
    get() = builder.getEnumValue()
    set(value) {
      builder.setEnumValue(value)
    }

  var odds: Double
    get() = builder.getOdds()
    set(value) {
      builder.setOdds(value)
    }

  var status: SelectionStatus
    get() = builder.getStatus()
    set(value) {
      builder.setStatus(value)
    }

  companion object {
    fun create(builder: SelectionEntry.Builder): SelectionEntryDsl = SelectionEntryDsl(builder)
  }
}

/**
 * Example: entry.copy { odds = 2.5 } yields an entry with odds 2.5 and every other field from
 * entry, while entry keeps its old odds.
 */
fun SelectionEntry.copy(block: SelectionEntryDsl.() -> Unit): SelectionEntry =
  SelectionEntryDsl.create(toBuilder()).apply(block).build()
