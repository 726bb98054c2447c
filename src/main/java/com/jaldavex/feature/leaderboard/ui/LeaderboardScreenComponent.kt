/*
 * Renders the leaderboard screen from one view-state snapshot and turns every user interaction
 * into a LeaderboardEvent passed to the view model's handleAction. LeaderboardScreenComponent
 * collects the state. LeaderboardScreen wraps everything in a bottom sheet whose body is picked
 * from viewState.bottomSheet. LeaderboardScreenContent stacks the header, a lazy list that shows a
 * spinner, an empty message or the ranking rows, and two overlaid copies of the current player's
 * row. These copies slide in when the player's own row is scrolled out above or below the
 * viewport. Paging is driven from the list itself: a trailing item asks for the next page once it
 * is composed.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import theme.ExtendedSpacing
import app.ui.colors.Radius
import app.ui.colors.cardBackground
import app.ui.colors.rankBackground
import app.ui.colors.rankDividerColor
import app.ui.colors.screenBackground
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesPopup
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import com.jaldavex.feature.leaderboard.ui.empty.LeaderboardEmpty
import com.jaldavex.feature.leaderboard.ui.giftbottomsheet.LeaderboardGiftBottomSheetContent
import com.jaldavex.feature.leaderboard.ui.header.LeaderboardHeader
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankComponent
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankViewState
import com.jaldavex.feature.leaderboard.ui.positionbottomsheet.LeaderboardPositionBottomSheetContent
import com.jaldavex.tactics.bottomsheet.BottomSheetState2
import com.jaldavex.tactics.bottomsheet.BottomSheet
import com.jaldavex.toolbar.MainHeaderComponent

@Composable
fun LeaderboardScreenComponent(viewModel: com.jaldavex.feature.leaderboard.ui.LeaderboardViewModel) {
    // Each new state emission recomposes the whole screen, and the view model's handleAction is
    // the single sink for every event raised below.
    val viewState by viewModel.viewStatesAsState()
    LeaderboardScreen(viewState, viewModel::handleAction)
}

@Composable
private fun LeaderboardScreenContent(viewState: LeaderboardViewState, onAction: (LeaderboardEvent) -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colors.screenBackground).navigationBarsPadding()
            .withTestTag("LeaderboardScreenTag")
    ) {
        Column(modifier = modifier.fillMaxSize()) {
            MainHeaderComponent(modifier = Modifier.zIndex(1f))

            // weight(1f) gives this box all height left under the header, so the
            // Alignment.TopCenter and Alignment.BottomCenter overlays dock to the list's edges and
            // not to the screen's.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val listState = rememberLazyListState()
                val currentPlayerIndex = viewState.currentPlayerIndex
                // The current player's row has been scrolled above the visible items
                val isTopCurrentPlayerVisible by remember(currentPlayerIndex) {
                    derivedStateOf { viewState.currentPlayerIndex >= 0 && currentPlayerIndex < listState.firstVisibleItemIndex }
                }
                // The current player's row is neither above nor among the visible items
                val isBottomCurrentPlayerVisible by remember(currentPlayerIndex) {
                    derivedStateOf {
                        !isTopCurrentPlayerVisible && (viewState.currentPlayerIndex < 0 || listState.layoutInfo.visibleItemsInfo.none { it.index == currentPlayerIndex })
                    }
                }

                LazyColumn(
                    modifier = Modifier.fillMaxSize().withTestTag("LeaderboardScreenRankingList"),
                    contentPadding = PaddingValues(bottom = if (isBottomCurrentPlayerVisible) ExtendedSpacing.Xlarge.dp + 104.dp else ExtendedSpacing.Xlarge.dp),
                    state = listState
                ) {
                    rankingHeader(viewState, onAction)

                    // The order matters: loading wins over empty, and the ranking rows appear only
                    // when neither flag is set.
                    when {
                        viewState.isLoadingVisible -> placeholderItems()
                        viewState.isEmptyVisible -> emptyContent(onAction)
                        else -> defaultContent(viewState, onAction)
                    }
                }

                // The overlays are added only when real ranking rows are listed. Which of the two
                // is actually shown is decided by the derived flags.
                if (!viewState.isLoadingVisible && !viewState.isEmptyVisible) {
                    LeaderboardCurrentPlayerRanking(viewState, isOnTop = true, onAction, modifier = Modifier.align(Alignment.TopCenter), isTopCurrentPlayerVisible)
                    LeaderboardCurrentPlayerRanking(viewState, isOnTop = false, onAction, modifier = Modifier.align(Alignment.BottomCenter), isBottomCurrentPlayerVisible)
                }
            }
        }

        // While the popup is visible, its data must be a LeaderboardRulesViewState, because the
        // cast throws otherwise. Both closing paths send the same OnHeaderClick event.
        if (viewState.rulesViewState.visible) {
            LeaderboardRulesPopup(
                viewState.rulesViewState.data as LeaderboardRulesViewState,
                onUpButtonClick = { onAction(LeaderboardEvent.OnHeaderClick) },
                onDismissRequest = { onAction(LeaderboardEvent.OnHeaderClick) }
            )
        }
    }
}

private fun LazyListScope.rankingHeader(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardEvent) -> Unit
) {
    // The header is always the list's first item, ahead of the spinner, empty or ranking items.
    // Its key comes from the header state so it keeps its slot across updates.
    item(key = viewState.headerViewState.identifier) {
        LeaderboardHeader(
            viewState = viewState.headerViewState,
            onHelpButtonClick = { onAction(LeaderboardEvent.OnBackClick) },
            onTimerFinished = { }
        )
    }
}

@Composable
private fun LeaderboardScreenRank(
    viewState: LeaderboardRankViewState,
    onAction: (LeaderboardEvent) -> Unit,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // Only the first row rounds its top corners and only the last rounds its bottom ones, so
    // consecutive rows read as one card. With three rows, row 0 is rounded on top, row 1 is square
    // and row 2 is rounded at the bottom.
    val conventedTop = if (isFirst) Radius.Large.dp else 0.dp
    val conventedBottom = if (isLast) Radius.Large.dp else 0.dp
    // Clip comes before background so the fill follows the rounded shape; padding comes after, so
    // the fill also covers the padded strip.
    var conventedModifier = modifier.clip(RoundedCornerShape(conventedTop, conventedTop, conventedBottom, conventedBottom))
    conventedModifier = conventedModifier.background(MaterialTheme.colors.rankBackground)
    conventedModifier = conventedModifier.padding(horizontal = ExtendedSpacing.Small.dp)
    Column(modifier = conventedModifier) {
        // A divider sits above every row but the first, separating it from the row before.
        if (!isFirst) {
            Divider(modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp), color = MaterialTheme.colors.rankDividerColor)
        }

        LeaderboardRankComponent(
            viewState = viewState,
            onGiftClick = { url, title -> onAction(LeaderboardEvent.OnGiftClick(url, title)) },
            modifier = Modifier.padding(top = if (isFirst) ExtendedSpacing.Small.dp else 0.dp, bottom = if (isLast) ExtendedSpacing.Small.dp else 0.dp),
        )
    }
}

private fun LazyListScope.defaultContent(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardEvent) -> Unit
) {
    val rankingList = viewState.ranking
    // Item keys are the row identifiers, which must be unique because LazyColumn rejects duplicate
    // keys.
    itemsIndexed(items = rankingList, key = { _, item -> item.identifier }) { index, item ->
        val isFirst = index == 0
        // While the loading row follows, the last real row stays square at the bottom, and the
        // loading row takes the rounded bottom instead.
        val isLast = index == viewState.ranking.lastIndex && !viewState.isLastRankLoadingVisible
        LeaderboardScreenRank(
            viewState = item,
            onAction = onAction,
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.dp).padding(top = if (isFirst) ExtendedSpacing.Medium.dp else 0.dp),
            isFirst = isFirst,
            isLast = isLast
        )
    }

    // This row shows a loading rank state at the end of the card while the next page is being
    // fetched.
    if (viewState.isLastRankLoadingVisible) {
        item {
            LeaderboardScreenRank(
                viewState = LeaderboardRankViewState(isLoading = true),
                onAction = onAction,
                modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.dp),
                isFirst = false,
                isLast = true
            )
        }
    }

    // Because the list is lazy, this empty trailing item is composed only when the user scrolls to
    // the end. The effect is keyed on nextPageNumber, so it requests each page number once. If the
    // item is still on screen after a page arrives, the new number relaunches the effect and asks
    // for the following page at once. When hasNextPage is false, nothing is sent.
    item {
        LaunchedEffect(viewState.nextPageNumber) {
            if (viewState.hasNextPage) onAction(LeaderboardEvent.OnRankingEndReached(viewState.nextPageNumber))
        }
    }
}

private fun LazyListScope.emptyContent(onAction: (LeaderboardEvent) -> Unit) {
    item {
        // The empty state's only callback is sent as OnBackClick.
        LeaderboardEmpty({ onAction(LeaderboardEvent.OnBackClick) })
    }
}

private fun LazyListScope.placeholderItems() {
    // The spinner is a single list item below the header, so the header stays visible while
    // loading.
    item {
        CircularProgressIndicator()
    }
}

@Composable
private fun LeaderboardCurrentPlayerRanking(viewState: LeaderboardViewState, isOnTop: Boolean, onAction: (LeaderboardEvent) -> Unit, modifier: Modifier = Modifier, isVisible: Boolean = false) {
    // Each card slides from the edge it is docked to: the top card moves by -fullHeight, from
    // above, and the bottom card by +fullHeight, from below.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { fullHeight -> if (isOnTop) -fullHeight else fullHeight }),
        exit = slideOutVertically(targetOffsetY = { fullHeight -> if (isOnTop) -fullHeight else fullHeight }),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.cardBackground),
        ) {
            // The divider sits on the edge that faces the list, the bottom for the top card and
            // the top for the bottom card, using the screen background colour as a gap.
            Divider(
                modifier = Modifier.align(if (isOnTop) Alignment.BottomCenter else Alignment.TopCenter),
                color = MaterialTheme.colors.screenBackground
            )
            // Both cards show the same currentPlayerRanking. Clicking anywhere on the card sends
            // OnLoadMore.
            LeaderboardRankComponent(
                viewState.currentPlayerRanking,
                onGiftClick = { url, title -> onAction(LeaderboardEvent.OnGiftClick(url, title)) },
                modifier = Modifier.fillMaxWidth().padding(ExtendedSpacing.Small.dp).clickable(onClick = {
                    onAction(LeaderboardEvent.OnLoadMore)
                })
            )
        }
    }
}

@Composable
private fun LeaderboardScreen(viewState: LeaderboardViewState, onAction: (LeaderboardEvent) -> Unit) {
    // The sheet state is rebuilt on each recomposition and reads viewState.bottomSheet when its
    // content is drawn. Any bottomSheet that is not one of the two listed kinds gives an empty
    // sheet body.
    val bottomSheetState = BottomSheetState2.EmptyState {
        when (val bottomSheet = viewState.bottomSheet) {
            is BottomSheetContent.AroundPlayerPosition -> LeaderboardPositionBottomSheetContent(bottomSheet.viewState, Modifier.navigationBarsPadding())

            is BottomSheetContent.GiftInformation -> LeaderboardGiftBottomSheetContent(bottomSheet.viewState, Modifier.navigationBarsPadding())

            else -> {}
        }
    }

    // The show flag comes straight from state, so the sheet opens and closes only through
    // view-model updates. Each time it finishes hiding, OnRefresh is sent.
    BottomSheet(
        show = viewState.bottomSheet.show,
        bottomSheetType = bottomSheetState,
        onHidden = { onAction(LeaderboardEvent.OnRefresh) }
    ) {
        LeaderboardScreenContent(viewState = viewState, onAction = onAction)
    }
}
