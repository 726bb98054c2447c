package com.jaldavex.compose.progressbar

/**
 * Flame decoration settings, hidden by default at the default flame size.
 */
data class ProgressFlame(
    val isVisible: Boolean = false,
    val flameSize: FlameSize = FlameSize.Default
)
