package com.jaldavex.tactics.buttons

/**
 * An icon button's state: its config, whether it takes taps and whether it shows progress.
 */
data class ButtonModel(
    val config: ButtonConfig,
    val enabled: Boolean = true,
    val loading: Boolean = false,
)
