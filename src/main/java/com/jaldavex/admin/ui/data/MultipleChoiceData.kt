/*
 * One titled group of choices, and MultipleChoicesItems matches groups on choiceTitle when it
 * updates them.
 */
package com.jaldavex.admin.ui.data

public data class MultipleChoiceData(
  val choiceTitle: String,
  val choices: List<Choice>,
  val hasSeparator: Boolean = false,
  val isResetable: Boolean = true
)
