package com.jaldavex.tactics.odds

import androidx.compose.ui.graphics.a5_2
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import i0.g_2

sealed interface OddsDisplay {

    val content: OddsContent

    /**
     * Only Main gets a position-aware outline; Small and Large share one shape built from medium
     * spacing.
     */
    val shape: a5_2
        get() = when (this) {
            is Main -> {
                OddsPositionShape(
                    oddsPosition = position,
                    size = Spacing.Medium.dp,
                    offset = ExtendedSpacing.Xxsmall.dp,
                )
            }

            is OddsDisplay.Large,
            is OddsDisplay.Small,
            -> {
                g_2.c(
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
     * Main always holds small content and needs an alignment, which picks the square corners of
     * its shape.
     */
    data class Main(
        override val content: OddsContent.Small,
        val label: String,
        val position: OddsAlignment,
    ) : OddsDisplay
}
