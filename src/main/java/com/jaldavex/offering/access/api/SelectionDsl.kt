/*
 * Wraps a Selection.Builder, exposing selection as a var that reads and writes the builder
 * directly; build returns a Selection holding the last entry set.
 */
package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry
import com.jaldavex.offering.access.api.PellaDexProto.Selection

class SelectionDsl private constructor(
  private val builder: Selection.Builder
) {
  fun build(): Selection = builder.build()

  var selection: SelectionEntry
    get() = builder.getSelection()
    set(value) {
      builder.setSelection(value)
    }

  companion object {
    fun create(builder: Selection.Builder): SelectionDsl = SelectionDsl(builder)
  }
}
