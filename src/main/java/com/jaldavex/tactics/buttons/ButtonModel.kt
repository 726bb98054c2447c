package com.jaldavex.tactics.buttons

/**
 * An icon button's state: its config, whether it takes taps, whether it shows progress and whether
 * it is drawn selected.
 */
data class ButtonModel(
    val config: ButtonConfig,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val selected: Boolean = false,
)
