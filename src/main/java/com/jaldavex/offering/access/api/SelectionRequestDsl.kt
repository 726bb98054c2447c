package com.jaldavex.offering.access.api

class SelectionRequestDsl private constructor(
  private val builder: Selection2.SelectionBuilder
) {

  fun build(): Selection2  = builder.build()

  /**
   * Reads the builder's current value, so it reflects any earlier setSelection.
   */
  fun getSelection(): SelectionEntry = builder.getSelection()

  fun setSelection(value: SelectionEntry) {
    builder.setSelection(value)
  }

  companion object {
    fun create(builder: Selection2.SelectionBuilder): SelectionRequestDsl = SelectionRequestDsl(builder)
  }
}
