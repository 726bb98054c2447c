package com.jaldavex.compose.tab

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrolling row of tabs, laid out as Material's scrollable tab row (tabs, then the
 * divider along the bottom, then the indicator over the whole row; both are drawn as given, without
 * tab positions), with [tabSpacing] between
 * neighbouring tabs and no minimum tab width. When [selectedTabIndex] changes, the row scrolls so
 * that the selected tab is centred where the scroll range allows.
 */
@Composable
fun ScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = 0.dp,
    tabSpacing: Dp = 0.dp,
    indicator: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    tabScope: @Composable () -> Unit,
) {
    Surface(modifier = modifier, color = backgroundColor, contentColor = contentColor) {
        val scrollState = rememberScrollState()
        // Where the selected tab must scroll to, in pixels; written on each layout pass.
        val selectedTabTarget = remember { mutableStateOf(0) }
        LaunchedEffect(selectedTabIndex, selectedTabTarget.value) {
            scrollState.animateScrollTo(selectedTabTarget.value)
        }
        SubcomposeLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
        ) { constraints ->
            val padding = edgePadding.roundToPx()
            val spacing = tabSpacing.roundToPx()
            val tabPlaceables = subcompose(TabPart.Tabs, tabScope)
                .map { it.measure(constraints.copy(minWidth = 0)) }

            val layoutWidth = padding * 2 + tabPlaceables.sumOf { it.width } +
                spacing * (tabPlaceables.size - 1).coerceAtLeast(0)
            val layoutHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0

            layout(layoutWidth, layoutHeight) {
                // Left edge and width of each tab, in pixels.
                val tabPositions = mutableListOf<Pair<Int, Int>>()
                var left = padding
                tabPlaceables.forEach {
                    it.placeRelative(left, 0)
                    tabPositions.add(left to it.width)
                    left += it.width + spacing
                }

                subcompose(TabPart.Divider, divider).forEach {
                    val placeable = it.measure(
                        constraints.copy(minHeight = 0, minWidth = layoutWidth, maxWidth = layoutWidth)
                    )
                    placeable.placeRelative(0, layoutHeight - placeable.height)
                }

                subcompose(TabPart.Indicator, indicator).forEach {
                    it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(0, 0)
                }

                tabPositions.getOrNull(selectedTabIndex)?.let { (tabLeft, tabWidth) ->
                    // The row is measured unbounded inside the scroll; the visible part is the
                    // laid-out width less the scroll range.
                    val visibleWidth = layoutWidth - scrollState.maxValue
                    val tabCentre = tabLeft + tabWidth / 2
                    selectedTabTarget.value = (tabCentre - visibleWidth / 2)
                        .coerceIn(0, (layoutWidth - visibleWidth).coerceAtLeast(0))
                }
            }
        }
    }
}
