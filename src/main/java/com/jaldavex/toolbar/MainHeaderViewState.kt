/*
 * Holds the display flags, background look and login state of the main header. By default it is a
 * light, opaque, logged-out header with no icons or patterns.
 */
package com.jaldavex.toolbar

data class MainHeaderViewState(
    val displayLogo: Boolean = false,
    val displayBack: Boolean = false,
    val displayClose: Boolean = false,
    val isBackgroundLight: Boolean = true,
    val backgroundOpacity: Float = 1f,
    val isLevel2PatternDisplayed: Boolean = false,
    val isLevel1PatternDisplayed: Boolean = false,
    val loggedViewState: ToolbarViewState = ToolbarViewState.LoggedOut(),
)
