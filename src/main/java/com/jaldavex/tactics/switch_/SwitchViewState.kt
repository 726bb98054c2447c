/*
 * Holds the checked, enabled and type inputs that the switch composables read.
 */
package com.jaldavex.tactics.switch_

data class SwitchViewState(
    val checked: Boolean,
    val enabled: Boolean = true,
    val type: SwitchType = SwitchType.DEF
) {
    /**
     * A disabled switch is drawn at 0.4 alpha and an enabled one at 1.0.
     */
    val contentAlpha: Float
        get() = if (enabled) 1.0f else 0.4f
}
