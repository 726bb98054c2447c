package com.jaldavex.tactics.buttons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of icon buttons, smallest to largest; size is the icon's.
 */
enum class ButtonSize2(val size: Dp) {
    XSMALL(12.dp),
    SMALL(16.dp),
    MEDIUM(20.dp),
    LARGE(24.dp),
}
