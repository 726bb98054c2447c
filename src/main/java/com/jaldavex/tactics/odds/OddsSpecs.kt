/*
 * Describes the look of one odds cell (its trend, its pressed or selected state, its display shape
 * and whether an arrow may show) and turns it into theme colors, sizes, alignment and arrow
 * visibility. The color getters read MaterialTheme, so they can only be used during composition.
 * An up or down trend sets both colors whatever the state is. The Main shape has no fixed size, so
 * getSize and getShapeWidth throw for it, and callers must check hasFixedSize first.
 */
package com.jaldavex.tactics.odds

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.IconSize
import theme.Spacing
import theme.backgroundOddDown
import theme.backgroundOddUp
import theme.backgroundPrimaryDefault
import theme.backgroundPrimaryPressed
import theme.backgroundPrimarySelected
import theme.contentNegative
import theme.contentOnPrimary
import theme.contentPositive
import theme.contentPrimary

/**
 * The shape is private and is read from outside only through getShape, so it cannot be
 * destructured or copied by name.
 */
data class OddsSpecs(
    val type: OddsTrend = OddsTrend.DEFAULT,
    val state: OddsState = OddsState.DEFAULT,
    private val shape: OddsDisplay = OddsDisplay.Large(
        content = OddsContent.Empty,
    ),
    val showArrow: Boolean = true,
) {
    internal val backgroundColor: Color
        @Composable
        get() {
            // A trend overrides the state. For example, TREND_UP with SELECTED still gets
            // backgroundOddUp, and only DEFAULT and SUSPENDED look at the pressed or selected
            // state.
            return when (type) {
                OddsTrend.DEFAULT, OddsTrend.SUSPENDED ->
                    when (state) {
                        OddsState.DEFAULT -> MaterialTheme.colors.backgroundPrimaryDefault
                        OddsState.PRESSED -> MaterialTheme.colors.backgroundPrimaryPressed
                        OddsState.SELECTED -> MaterialTheme.colors.backgroundPrimarySelected
                    }
                OddsTrend.TREND_DOWN -> MaterialTheme.colors.backgroundOddDown
                OddsTrend.TREND_UP -> MaterialTheme.colors.backgroundOddUp
            }
        }

    /**
     * This matches the color getters: a SELECTED cell that is trending up or down reports false,
     * because its colors show the trend rather than the selection.
     */
    internal fun isSelected(): Boolean {
        return state == OddsState.SELECTED &&
            listOf(OddsTrend.DEFAULT, OddsTrend.SUSPENDED).contains(type)
    }

    internal fun hasFixedSize(): Boolean {
        return shape !is OddsDisplay.Main
    }

    /**
     * Large and Small have the same 40.dp height and differ only in width, which comes from
     * getShapeWidth. Main throws an IllegalStateException through error().
     */
    internal fun getSize(): Dp {
        return when (shape) {
            is OddsDisplay.Main ->
                error("Main shape has variable size")
            is OddsDisplay.Large,
            is OddsDisplay.Small,
            -> 40.dp
        }
    }

    /**
     * The Main shape always aligns bottom-end and ignores the trend. Other shapes put an up trend
     * at top center, a down trend at bottom center, and everything else at top start.
     */
    internal fun getAlignment(): Alignment {
        return if (shape is OddsDisplay.Main) {
            Alignment.BottomEnd
        } else {
            when (type) {
                OddsTrend.TREND_UP -> Alignment.TopCenter
                OddsTrend.TREND_DOWN -> Alignment.BottomCenter
                else -> Alignment.TopStart
            }
        }
    }

    internal fun getSpacing(): Dp {
        return if (shape is OddsDisplay.Main) Spacing.Xxsmall.value else 0.dp
    }

    internal fun getArrowSize(): Dp {
        return (if (shape is OddsDisplay.Main) IconSize.Small else IconSize.Xsmall).value
    }

    internal fun getShape(): OddsDisplay {
        return shape
    }

    /**
     * All three conditions must hold, so OddsContent.Empty never shows an arrow even when
     * showArrow is true and the trend is down.
     */
    internal fun showsDownArrow(): Boolean {
        return showArrow &&
            shape.content is OddsContent.Text &&
            type == OddsTrend.TREND_DOWN
    }

    internal fun showsUpArrow(): Boolean {
        return showArrow &&
            shape.content is OddsContent.Text &&
            type == OddsTrend.TREND_UP
    }

    /**
     * This follows the same state rules as backgroundColor. SELECTED uses the on-primary content
     * color so the text stays readable on the selected background.
     */
    internal val textColor: Color
        @Composable
        get() {
            return when (type) {
                OddsTrend.DEFAULT, OddsTrend.SUSPENDED ->
                    when (state) {
                        OddsState.SELECTED -> MaterialTheme.colors.contentOnPrimary
                        OddsState.DEFAULT, OddsState.PRESSED -> MaterialTheme.colors.contentPrimary
                    }
                OddsTrend.TREND_UP -> MaterialTheme.colors.contentPositive
                OddsTrend.TREND_DOWN -> MaterialTheme.colors.contentNegative
            }
        }

    /**
     * Small is 52.dp wide and Large is 76.dp wide, with both 40.dp tall. Main throws here just as
     * it does in getSize.
     */
    internal fun getShapeWidth(): Dp {
        return when (shape) {
            is OddsDisplay.Small ->
                52.dp
            is OddsDisplay.Large ->
                76.dp
            is OddsDisplay.Main ->
                error("Main shape has variable size")
        }
    }

}
