/*
 * A text tint: either no tint, or a tint with one color.
 */
package com.jaldavex.compose.text

import androidx.compose.ui.graphics.Color

sealed interface TextTint {
    object NoTint : TextTint

    data class Tint(
        val color: Color,
    ) : TextTint
}
