/*
 * Corner shapes for inline badges; Rounded rounds only the two bottom corners and keeps the top
 * square.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.shape.RoundedCornerShape
import theme.BaseSpacing as Spacing

sealed class BadgeShape(val shape: RoundedCornerShape) {

    object Rounded : BadgeShape(
        RoundedCornerShape(bottomEnd = Spacing.Medium.dp, bottomStart = Spacing.Medium.dp)
    )

}
