/*
 * One named option, with a flag for whether it is checked.
 */
package com.jaldavex.admin.ui.data

public data class Choice(
  val choiceName: String,
  val isChecked: Boolean
)
