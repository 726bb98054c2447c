/*
 * Pairs biometric switch visibility with its SwitchViewState; both default to false.
 */
package com.jaldavex.login

import com.jaldavex.tactics.switch_.SwitchViewState

data class BiometricSwitchViewState(
    val displaySwitch: Boolean = false,
    val switchViewState: SwitchViewState = SwitchViewState(false),
)
