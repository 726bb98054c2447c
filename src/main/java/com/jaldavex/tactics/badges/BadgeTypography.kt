package com.jaldavex.tactics.badges

import androidx.compose.ui.text.TextStyle
import app.ui.colors.Typography

/**
 * Each object fixes one text style, read directly by BadgeInline.
 */
sealed class BadgeTypography(val textStyle: TextStyle) {

    object Bold : BadgeTypography(Typography.title16Regular())
    object Regular : BadgeTypography(Typography.title22Regular())
}
