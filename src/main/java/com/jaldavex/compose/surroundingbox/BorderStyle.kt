/*
 * Models a border as either hidden or visible with a radius and a colour.
 */
package com.jaldavex.compose.surroundingbox

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

sealed interface BorderStyle {

    object Hidden : BorderStyle

    data class Visible(
        val radius: Dp,
        val color: Color
    ) : BorderStyle
}
