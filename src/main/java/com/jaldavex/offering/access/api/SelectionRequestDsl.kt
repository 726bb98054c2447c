/*
 * Sets and reads the single SelectionEntry of a Selection2 builder; both go through the builder
 * given to create, and build returns the current message.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.Selection2
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry

class SelectionRequestDsl private constructor(
  private val builder: Selection2.Builder
) {

  fun build(): Selection2  = builder.build()

  /**
   * Reads from the builder, so it returns whatever the last setSelection on it stored.
   */
  fun getSelection(): SelectionEntry = builder.getSelection()

  fun setSelection(value: SelectionEntry) {
    builder.setSelection(value)
  }

  companion object {
    fun create(builder: Selection2.Builder): SelectionRequestDsl = SelectionRequestDsl(builder)
  }
}
