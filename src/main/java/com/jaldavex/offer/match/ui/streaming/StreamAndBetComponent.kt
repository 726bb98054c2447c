/*
 * Shows a streaming-side betting panel: a toolbar on top, then one body picked from two view
 * states, either an empty-markets notice, an ended-match notice, or an animated switcher between a
 * scrolling hot-bet list, a bet slip and a betting recap. The page shown follows the toolbar
 * state's currentPage, and moving between pages goes through the container view model's
 * sendMarkets and sendBetSlip calls. The caller's timer is restarted on scrolling, going back or
 * closing the recap, and stopped when a selection is tapped.
 */
package com.jaldavex.offer.match.ui.streaming

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.events.domain.RecapState
import theme.ExtendedSpacing
import theme.surfaceColor
import com.jaldavex.galsavex.feature.recap.BetSlipRecapContentWithoutModal
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.hotbets.ui.HotBetCard

@Composable
fun StreamAndBetComponent(
    toolbarViewModel: StreamAndBetToolbarViewModel,
    marketViewModel: StreamingHotBetsViewModel,
    streamingContainerViewModel: StreamingContainerViewModel,
    betSlipViewModel: StreamingJalveDorViewModel,
    onRestartTimer: () -> Unit,
    onStopTimer: () -> Unit,
    onGoToPopularClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // viewState feeds the toolbar and picks the animated page, while marketViewState decides which
    // body branch is shown.
    val viewState by toolbarViewModel.viewStatesAsState()
    val marketViewState by marketViewModel.viewStatesAsState()

    val scrollState = rememberScrollState()
    // Reading isScrollInProgress during composition makes this recompose when a scroll starts or
    // stops, so onRestartTimer runs on each composition that happens while a scroll is under way.
    if (scrollState.isScrollInProgress) {
        onRestartTimer()
    }

    Column {
        StreamAndBetToolbar(
            viewState = viewState,
            goBackToMarketsCallback = {
                onRestartTimer()
                streamingContainerViewModel.sendMarkets()
            },
            modifier = Modifier
                .background(MaterialTheme.colors.surfaceColor)
                .padding(
                    horizontal = ExtendedSpacing.Small.dp,
                    vertical = ExtendedSpacing.Medium.dp
                )
        )
        // The checks run in order, so when markets are empty and the match is also closed, only
        // the empty-markets notice appears.
        when {
            marketViewState.isEmpty -> {
                StreamAndBetEmptyMarkets(
                    onGoToPopularClick = onGoToPopularClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surfaceColor)
                )
            }

            marketViewState.isMatchClosed -> {
                StreamAndBetEndedMatch(
                    onGoToPopularClick = onGoToPopularClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surfaceColor)
                )
            }

            else -> {
                AnimatedContent(
                    modifier = modifier
                        .fillMaxHeight()
                        .padding(horizontal = ExtendedSpacing.Small.dp),
                    targetState = viewState.currentPage,
                    transitionSpec = {
                        (if (targetState == RecapState.Markets) {
                            // Going to Markets plays the backward slide, and every other target
                            // plays the forward one; SizeTransform without clipping lets both
                            // pages draw outside the bounds while the size animates.
                            exitTransition
                        } else {
                            enterTransition
                        }) using SizeTransform(clip = false)
                    }, label = "StreamAndBetPageAnimation"
                ) { currentPage ->
                    when (currentPage) {
                        RecapState.Markets -> {
                            // scrollState is remembered outside AnimatedContent, so the list keeps
                            // its scroll position after a trip to the bet slip or recap, as long
                            // as this component stays composed.
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(bottom = ExtendedSpacing.Small.dp)
                                    .verticalScroll(scrollState),
                                verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp)
                            ) {
                                marketViewState.hotBets.forEach { hotBetViewState ->
                                    HotBetCard(
                                        hotBetViewState,
                                        { eventId, _, _ ->
                                            marketViewModel.onSelectionClicked(eventId)
                                            // Only the event id is used; the selection is
                                            // registered first, then the timer stops before the
                                            // bet slip page is requested, and the card's second
                                            // callback does nothing.
                                            onStopTimer()
                                            streamingContainerViewModel.sendBetSlip()
                                        },
                                        {}
                                    )
                                }
                            }
                        }

                        RecapState.BetSlip -> {
                            StreamAndBetBetSlipComponent(
                                viewModel = betSlipViewModel
                            )
                        }

                        is RecapState.BettingRecap -> {
                            // betRecapDisplayed is true only once the page transition has settled,
                            // so it stays false while the recap is still sliding in.
                            BetSlipRecapContentWithoutModal(
                                betRecapDisplayed = transition.targetState == transition.currentState,
                                state = currentPage.betSlipRecapViewState,
                                onCloseClicked = {
                                    onRestartTimer()
                                    streamingContainerViewModel.sendMarkets()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Backward motion: with a page 400 px wide, the incoming page starts at -400 and moves to 0 while
 * the outgoing one moves from 0 to 400, both fading.
 */
private val exitTransition
    get() = slideInHorizontally(pageSpringSpec()) { -it } + fadeIn(
        pageSpringSpec(),
        initialAlpha = 0f
    ) togetherWith
            slideOutHorizontally(pageSpringSpec()) { it } + fadeOut(
        pageSpringSpec(),
        targetAlpha = 0f
    )

/**
 * Builds a 300 ms tween with FastOutSlowIn easing; the type parameter lets the same spec serve the
 * offset slides and the alpha fades.
 */
private fun <S> pageSpringSpec() = tween<S>(
    durationMillis = PageTransitionDurationMillis,
    easing = FastOutSlowInEasing
)

/**
 * Shared by every slide and fade, so a whole page change lasts 300 ms.
 */
private const val PageTransitionDurationMillis = 300
/**
 * Forward motion, the mirror of the backward one: the incoming page enters from the right (offset
 * +width) and the outgoing page leaves to the left.
 */
private val enterTransition
    get() = slideInHorizontally(pageSpringSpec()) { it } + fadeIn(
        pageSpringSpec(),
        initialAlpha = 0f
    ) togetherWith
            slideOutHorizontally(pageSpringSpec()) { -it } + fadeOut(
        pageSpringSpec(),
        targetAlpha = 0f
    )
