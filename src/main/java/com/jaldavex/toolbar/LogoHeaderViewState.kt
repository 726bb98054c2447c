package com.jaldavex.toolbar

import com.jaldavex.tactics.buttons.IconButtonType

/**
 * The ViewState class for the logo header.
 *
 * @property displayCloseButton Whether to display the close button or not. Default is false.
 * @property backgroundType The type of the backdrop. Default is [ToolbarBackdrop.Default].
 * @property closeButtonType The type of the close button to be displayed.
 * Default is [IconButtonType.GHOST_SECONDARY].
 * @property rightButtonViewState the component to be composed on the right side.
 * Default is [RightButtonState.Default].
 */
data class LogoHeaderViewState(
    val displayCloseButton: Boolean = false,
    val backgroundType: ToolbarBackdrop = ToolbarBackdrop.Default,
    val closeButtonType: IconButtonType = IconButtonType.GHOST_SECONDARY,
    val rightButtonViewState: RightButtonState = RightButtonState.Default,
)
