package com.jaldavex.compose.tab

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The tab row of the match page: Material's scrollable tab row on the given container colour,
 * with its edge padding, indicator (given the laid-out tab positions) and divider.
 */
@Composable
fun TabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    containerColor: Color,
    edgePadding: Dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) = ScrollableTabRow(
    selectedTabIndex = selectedTabIndex,
    modifier = modifier,
    backgroundColor = containerColor,
    edgePadding = edgePadding,
    indicator = indicator,
    divider = divider,
    tabs = tabs,
)
