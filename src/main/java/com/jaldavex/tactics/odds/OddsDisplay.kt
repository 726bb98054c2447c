/*
 * Models three odds display variants that share content and a derived shape. Main adds a label and
 * alignment and gets a position-dependent outline, while Large and Small get a plain rounded
 * rectangle.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing

sealed interface OddsDisplay {

    val content: OddsContent

    val shape: Shape
        get() = when (this) {
            is Main -> {
                // Medium spacing becomes the shape's size and Xxsmall spacing its
                // position-dependent corner offset.
                OddsPositionShape(
                    oddsPosition = position,
                    size = Spacing.Medium.dp,
                    offset = ExtendedSpacing.Xxsmall.dp,
                )
            }

            is OddsDisplay.Large,
            is OddsDisplay.Small,
            -> {
                RoundedCornerShape(
                    Spacing.Medium.dp,
                )
            }
        }

    data class Small(
        override val content: OddsContent,
    ) :
        OddsDisplay

    data class Large(
        override val content: OddsContent,
    ) :
        OddsDisplay

    /**
     * Main accepts only text content, unlike the other two variants.
     */
    data class Main(
        override val content: OddsContent.Text,
        val label: String,
        val position: OddsAlignment,
    ) : OddsDisplay
}
