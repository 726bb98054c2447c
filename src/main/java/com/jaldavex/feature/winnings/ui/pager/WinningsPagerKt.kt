/*
 * Shows winnings as a horizontally paged sequence in which each page is a boom or bet item taken
 * from the view state. An effect keyed on the settled page reports page changes through onAction
 * and clears the amount-animation flag once its condition holds. Taps scroll the shared PagerState
 * through a remembered coroutine scope, and a forward tap on the last page emits OnCloseClicked
 * instead. Each page's graphicsLayer works out its slide, tilt and fade from its distance to the
 * current page.
 */
package com.jaldavex.feature.winnings.ui.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import com.jaldavex.compose.effectIf
import com.jaldavex.feature.winnings.ui.WinningsLayoutIds
import com.jaldavex.feature.winnings.ui.WinningsEvent
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsViewState
import com.jaldavex.feature.winnings.ui.amount.FormattedAmount
import com.jaldavex.feature.winnings.ui.bet.WinningsBet
import com.jaldavex.feature.winnings.ui.boom.WinningsBoom
import kotlinx.coroutines.launch
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun WinningsPager(
    viewState: WinningsViewState,
    onAction: (WinningsEvent) -> Unit,
    formatAmount: (Double) -> FormattedAmount,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(pageCount = { viewState.pageCount })
) {
    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // offset change.
    val isPagerAnimating by remember { derivedStateOf { state.isScrollInProgress } }
    val extraTopPadding = dimensionResource(WinningsLayoutIds.resourceId)
    // Starts true so the boom page animates its amount at first; once cleared it stays false while
    // this composable remains composed.
    var launchAmountAnimation by remember { mutableStateOf(true) }
    val scrollScope = rememberCoroutineScope()
    // Runs for the initial settled page and again on each change; viewState is read from the
    // composition that launched the effect.
    LaunchedEffect(state.settledPage) {
        // && binds tighter than ||, so this reads (boom full-screen animation visible and past the
        // first page) or crack screen not visible.
        if (viewState.isBoomFullScreenAnimationVisible && state.settledPage > 0 || !viewState.isCrackScreenVisible) {
            if (launchAmountAnimation) {
                launchAmountAnimation = false
            }
            onAction(WinningsEvent.OnBoomPageChanged)
        }
        // getOrNull sends null when the settled index has no entry in pageViewStates.
        onAction(WinningsEvent.OnPageChanged(viewState.pageViewStates.getOrNull(state.settledPage)))
    }
    HorizontalPager(
        state = state,
        modifier = modifier,
        userScrollEnabled = true
    ) { pageIndex ->
        val pageViewState = viewState.pageViewStates.getOrNull(pageIndex) ?: return@HorizontalPager
        val pageModifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // Signed distance from the current page: with currentPage 2 and fraction 0.3, page
                // 2 gets 0.3 and page 3 gets -0.7.
                val pageOffset =
                    state.currentPage - pageIndex + state.currentPageOffsetFraction
                when (pageViewState) {
                    is WinningsItem.Boom -> translationX = size.width * pageOffset
                    is WinningsItem.Bet -> {
                        // Offset 0.5 gives a -5 degree tilt and a 50 px drop.
                        rotationZ = -pageOffset * 10f
                        translationY = abs(pageOffset) * 100f
                    }
                    else -> Unit
                }
                // Offset 0.5 gives alpha 0.55 and offset 1 gives 0.1; coerceIn clamps to 0 once
                // the distance passes about 1.11.
                alpha = (1 - abs(pageOffset) * 0.9f).coerceIn(0f, 1f)
            }
        Box(
            Modifier
                .fillMaxSize()
                .effectIf(
                    isPagerAnimating,
                    viewState.isCrackScreenVisible,
                    !isPagerAnimating && !viewState.isCrackScreenVisible
                ) {
                    // A tap on the left fifth goes back a page, elsewhere forward, or closes on the last page.
                    detectTapGestures { offset ->
                        if (offset.x < size.width / 5) {
                            // False on the first page, so left taps there do nothing.
                            if (state.canScrollBackward) {
                                scrollScope.launch {
                                    // The target is relative to settledPage and animates over 400
                                    // ms.
                                    state.animateScrollToPage(
                                        state.settledPage - 1,
                                        animationSpec = tween(400)
                                    )
                                }
                            }
                        } else {
                            if (state.canScrollForward) {
                                scrollScope.launch {
                                    state.animateScrollToPage(
                                        state.settledPage + 1,
                                        animationSpec = tween(400)
                                    )
                                }
                            } else {
                                // Only reached on the last page, where a forward tap closes
                                // instead of scrolling.
                                onAction(WinningsEvent.OnCloseClicked)
                            }
                        }
                    }
                }
        ) {
            when (pageViewState) {
                is WinningsItem.Boom -> {
                    // The boom page gets pageModifier without the extra top padding.
                    WinningsBoom(
                        viewState = pageViewState,
                        formatAmount = formatAmount,
                        modifier = pageModifier,
                        launchAmountAnimation = launchAmountAnimation
                    )
                }

                is WinningsItem.Bet -> {
                    // A scroll state is remembered per bet page, and the top padding is applied
                    // inside matchParentSize, before scrolling.
                    WinningsBet(
                        viewState = pageViewState,
                        onAction = onAction,
                        modifier = pageModifier
                            .matchParentSize()
                            .padding(top = extraTopPadding)
                            .verticalScroll(rememberScrollState())
                    )
                }

                else -> Unit
            }
        }
    }
}
