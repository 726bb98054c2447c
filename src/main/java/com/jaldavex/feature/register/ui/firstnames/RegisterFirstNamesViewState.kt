/*
 * Holds the first-names screen state: the name fields and whether Next is enabled, starting with
 * one focused field and Next disabled.
 */
package com.jaldavex.feature.register.ui.firstnames

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public data class RegisterFirstNamesViewState(
  val fieldStates: ImmutableList<RegisterFirstNamesFieldViewState> = persistentListOf(RegisterFirstNamesFieldViewState(
      initialFocus = true
    )
  ),
  val isNextButtonEnabled: Boolean = false,
) {
  /**
   * Four fields gives true and five gives false.
   */
  val isUnderFieldLimit: Boolean
    get() = fieldStates.size < 5
}
