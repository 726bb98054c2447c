/*
 * Draws a fixed-height tab strip over a horizontal pager, and both share one PagerState so they
 * stay in step. A tab click animates the pager to that page. Swiping the pager changes the
 * selected tab and moves the indicator between tabs through a custom layout modifier. Changes to
 * the current page are sent to onPageChanged, and each page's body is drawn by onContentChanged
 * with that page's TabItem.
 */
package com.jaldavex.tactics.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.jaldavex.tactics.extensions.testTag
import app.ui.colors.Typography
import theme.contentColor
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRow(
    viewState: TabRowViewState,
    modifier: Modifier,
    onContentChanged: @Composable (TabItem) -> Unit,
    onPageChanged: (TabItem) -> Unit,
    pageContentAlignment: Alignment.Vertical = Alignment.CenterVertically,
    separatorColor: SeparatorColor = SeparatorColor.GREY,
    testTag: String = "",
    beyondBoundsPageCount: Int = 0,
) {
    // An initial page equal to or past the page count falls back to the first page, so three pages
    // with initialPage 3 start at index 0.
    val selectedTabIndex =
        if (viewState.initialPage < viewState.pages.size) viewState.initialPage else 0
    // The page count is read through a lambda, so it follows the current size of viewState.pages
    // rather than a value captured once.
    val pagerState = rememberPagerState(
        initialPage = selectedTabIndex,
        pageCount = { viewState.pages.size },
    )
    // Click animations run in this composition-bound scope, so they are cancelled when the tab row
    // leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .testTag(testTag)
    ) {
        // Selection comes from the pager's current page, not from selectedTabIndex, so the
        // highlighted tab follows swipes as well as clicks.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth(),
            backgroundColor = Color.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorModifier(
                        pagerState = pagerState,
                        tabPositions = tabPositions
                    ),
                    color = viewState.colorActivation.selectedDividerColor
                )
            },
            divider = {
                TabRowDefaults.Divider(color = separatorColor.unselectedDividerColor)
            },
            tabs = {
                viewState.pages.forEachIndexed { index, page ->
                    val isSelected = pagerState.currentPage == index

                    val colorActivation = viewState.colorActivation.color
                    val textColor = MaterialTheme.colors.contentColor()

                    Tab(
                        selected = isSelected,
                        onClick = {
                            coroutineScope.launch {
                                // The click only moves the pager, and the selected tab changes
                                // when currentPage updates during the animation.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        icon = {
                            Row(
                                modifier = Modifier
                            ) {
                                page.decoration
                                Text(
                                    text = when (page) {
                                        is TabItem.Raw -> page.title
                                        is TabItem.Resource -> stringResource(page.titleResource)
                                    },
                                    style = Typography.body14Regular(),
                                )
                            }
                        },
                        selectedContentColor = colorActivation,
                        unselectedContentColor = textColor
                    )
                }
            }
        )
        // snapshotFlow emits the current page when collection starts, so onPageChanged also
        // receives the initial page. The effect restarts only when pagerState changes, so it keeps
        // the viewState and callback from the composition that launched it.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
                onPageChanged.invoke(
                    viewState.pages[page]
                )
            }
        }
        // beyondBoundsPageCount keeps that many pages on each side of the visible one composed.
        HorizontalPager(
            state = pagerState,
            pageContent = { page ->
                onContentChanged.invoke(
                    viewState.pages[page]
                )
            },
            verticalAlignment = pageContentAlignment,
            beyondViewportPageCount = beyondBoundsPageCount,
        )
    }
}

/** Places and sizes the indicator between tabs following the pager's scroll offset. */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.tabIndicatorModifier(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    pageIndexMapping: (Int) -> Int = { it },
): Modifier {
    return layout { measurable, constraints ->
        if (tabPositions.isEmpty()) {
            // With no tab positions, the indicator takes the full width and zero height and places
            // nothing.
            layout(constraints.maxWidth, 0) {}
        } else {
            // The mapped page is capped at the last tab so the index stays valid when there are
            // more pages than tabs.
            val currentPositionIndex = min(
                tabPositions.lastIndex,
                pageIndexMapping(pagerState.currentPage)
            )

            val currentTab = tabPositions[currentPositionIndex]
            val previousTab = tabPositions.getOrNull(currentPositionIndex - 1)
            val nextTab = tabPositions.getOrNull(currentPositionIndex + 1)
            // A positive fraction means the pager is moving toward the next page and a negative
            // one toward the previous page. At zero, or at the first or last tab, the indicator
            // sits on the current tab.
            val fraction = pagerState.currentPageOffsetFraction
            // The offset is interpolated between tab left edges. With the current tab at 0dp, the
            // next at 100dp and fraction 0.25, the indicator starts at 25dp.
            val indicatorOffset = when {
                fraction > 0 && nextTab != null -> {
                    lerp(currentTab.left, nextTab.left, fraction).roundToPx()
                }

                fraction < 0 && previousTab != null -> {
                    lerp(currentTab.left, previousTab.left, -fraction).roundToPx()
                }

                else -> {
                    currentTab.left.roundToPx()
                }
            }
            // The width is blended the same way, so tabs 80dp and 120dp wide at fraction 0.5 give
            // a 100dp indicator.
            val indicatorWidth = when {
                fraction > 0 && nextTab != null -> {
                    lerp(currentTab.width, nextTab.width, fraction).roundToPx()
                }

                fraction < 0 && previousTab != null -> {
                    lerp(currentTab.width, previousTab.width, -fraction).roundToPx()
                }

                else -> {
                    currentTab.width.roundToPx()
                }
            }
            // The indicator is measured at exactly the computed width, and its height may reach
            // the available maximum.
            val placeable = measurable.measure(
                constraints = Constraints(
                    minWidth = indicatorWidth,
                    maxWidth = indicatorWidth,
                    minHeight = 0,
                    maxHeight = constraints.maxHeight,
                )
            )
            // The layout fills the full row width. The y position pushes the indicator to the
            // bottom when minHeight is taller, so minHeight 46px with a 2px indicator places it at
            // y 44.
            layout(constraints.maxWidth, maxOf(placeable.height, constraints.minHeight)) {
                placeable.place(indicatorOffset, maxOf(constraints.minHeight - placeable.height, 0))
            }
        }
    }
}
