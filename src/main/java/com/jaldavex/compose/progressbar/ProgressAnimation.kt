/*
 * Flags whether progress animates and holds its ProgressBarStyle, None by default.
 */
package com.jaldavex.compose.progressbar

data class ProgressAnimation(
    val showProgressAnimation: Boolean = false,
    val duration: ProgressBarStyle = ProgressBarStyle.None
)
