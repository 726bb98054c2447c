/*
 * Holds the starting toolbar settings; by default it has a Default backdrop, no close button and
 * an empty title.
 */
package com.jaldavex.toolbar

data class LogoHeaderConfiguration(
    val type: ToolbarBackdrop = ToolbarBackdrop.Default,
    val displayCloseButton: Boolean = false,
    val rightButton: LogoHeaderTitle = LogoHeaderTitle.EmptyTitle
)
