/*
 * Pairs an admin switch kind with its view state, and SwitchItems keys its updates on the kind.
 */
package com.jaldavex.admin.ui.data

import com.jaldavex.tactics.switch_.SwitchViewState

public data class SwitchData(
  val switchType: AdminSwitch,
  val switchViewState: SwitchViewState
)
