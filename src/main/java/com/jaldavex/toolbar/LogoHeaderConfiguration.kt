package com.jaldavex.toolbar

/**
 * By default the background is Default, the close button is hidden and the right button uses its
 * Default state.
 */
data class LogoHeaderConfiguration(
    val type: BackgroundType = BackgroundType.Default,
    val displayCloseButton: Boolean = false,
    val rightButton: RightButtonViewState = RightButtonViewState.Default
)
