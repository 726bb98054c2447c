/*
 * Text styles for badges, each built once when its object is first accessed. Bold takes
 * title16Regular and changes only its weight.
 */
package com.jaldavex.tactics.badges

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.colors.Typography

sealed class BadgeTypography(val textStyle: TextStyle) {

    object Bold : BadgeTypography(Typography.title16Regular().copy(fontWeight = FontWeight.Bold))
    object Regular : BadgeTypography(Typography.title22Regular())
}
