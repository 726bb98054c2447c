/*
 * Supplies the default height, divider and indicator for a Material tab row, plus a modifier that
 * positions the indicator. tabIndicatorOffset animates a width and left offset toward a
 * TabPosition, so chaining it onto Indicator's modifier makes the bar slide to the selected tab.
 */
package com.jaldavex.compose.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabPosition
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed

object TabRowDefaults {

    val TabRowHeight = 52.dp

    private val IndicatorHeight = 2.dp

    private val DividerThickness = 1.dp

    /**
     * The default color reads LocalContentColor at composition and lowers its alpha to 0.12.
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = 0.12f)
    ) {
        MaterialDivider(
            modifier = modifier,
            thickness = thickness,
            color = color
        )
    }

    /**
     * Fills whatever width it receives, so its final width comes from tabIndicatorOffset when that
     * modifier is passed in.
     */
    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = IndicatorHeight,
        color: Color = LocalContentColor.current
    ) = Box(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(color = color)
    )

    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition) = composed(
        inspectorInfo = debugInspectorInfo {
            name = "tabIndicatorOffset"
            value = currentTabPosition
        }
    ) {
        // Width and offset share the same 250 ms tween so both finish together; different specs
        // would stretch the bar mid-move.
        val indicatorWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )

        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
        )

        // Aligning to BottomStart lets the bar take its own width and stay at the left edge before
        // the offset; for example, a tab at left 96.dp and width 120.dp gives a bar spanning 96.dp
        // to 216.dp.
        fillMaxWidth()
            .wrapContentSize(align = Alignment.BottomStart, unbounded = false)
            .offset(x = indicatorOffset)
            .width(indicatorWidth)
    }
}
