/*
 * Describes a title header: background, optional title, left button and right button decorations.
 * Every field has a default, so callers set only what differs.
 */
package com.jaldavex.toolbar

import androidx.annotation.DrawableRes
import config.ResourceIds

data class TitleHeaderConfiguration(
    val type: ToolbarBackground = ToolbarBackground.Default,
    val displayTitle: Boolean = false,
    val title: String = "",
    val displayLeftButton: Boolean = true,
    val leftButton: LeftButton = LeftButton.CLOSE,
    val rightButtonDecorations: List<Int> = emptyList(),
) {
    /**
     * Each left button carries the drawable resource id used to draw it.
     */
    enum class LeftButton(@DrawableRes val decoration: Int) {
        CLOSE(ResourceIds.closeIcon),
        BACK(ResourceIds.backIcon),
    }
}
