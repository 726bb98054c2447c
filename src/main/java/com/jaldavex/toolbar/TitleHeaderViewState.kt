/*
 * Describes what the title header shows: title visibility and text, left button visibility and
 * look, background and right buttons.
 */
package com.jaldavex.toolbar

import au.c_2
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType

/**
 * By default the left button shows, the title stays hidden and no right buttons are listed.
 */
data class TitleHeaderViewState(
    val displayTitle: Boolean = false,
    val title: String = "",
    val displayLeftButton: Boolean = true,
    val backgroundType: ToolbarBackground = ToolbarBackground.Default,
    val leftButtonSpecs: ButtonConfig = ButtonConfig(icon = c_2.D, type = IconButtonType.GHOST_SECONDARY, size = ButtonSize2.MEDIUM),
    val rightButtons: List<ButtonModel> = listOf()
)
