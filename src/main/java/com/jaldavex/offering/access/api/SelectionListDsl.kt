package com.jaldavex.offering.access.api

import e60.a_2

class SelectionListDsl private constructor(
  private val builder: SelectionMatrix.SelectionMatrixBuilder
) {

  fun build(): SelectionMatrix  = builder.build()

  /**
   * The a_2 receiver is not used; this adds to and clears the wrapped builder's list only.
   */
  fun a_2.addAllSelections(values: Iterable<*>) {
    builder.addAllSelections(values)
  }

  fun a_2.clearSelections() {
    builder.clearSelections()
  }

  fun getSelections(): a_2 {
    val list = builder.getSelectionsList()
    return a_2(list)
  }

  companion object {
    fun create(builder: SelectionMatrix.SelectionMatrixBuilder): SelectionListDsl = SelectionListDsl(builder)
  }
}
