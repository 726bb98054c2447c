package com.jaldavex.compose.progressbar

/**
 * Border settings, hidden by default and colored with the light theme instance.
 */
data class ProgressBorder(
    val isVisible: Boolean = false,
    val color: ProgressBarTheme = ProgressBarTheme.Light.instance
)
