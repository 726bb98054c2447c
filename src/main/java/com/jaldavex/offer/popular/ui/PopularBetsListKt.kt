/*
 * Renders the popular-bets feed and the horizontal carousels shown inside it. PopularBetsList lays
 * out a pull-to-refresh vertical list, pushed below the toolbar, whose rows come from
 * PopularListItemContent. Each carousel remembers its own LazyListState and hands the same state
 * to a snap fling behavior, so a swipe settles on an item boundary. Every composable passes user
 * events up through the shared onAction callback as PopularBetsAction values.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.feature.topplayers.ui.TopPlayersDimens
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import com.jaldavex.feature.velvaro.ui.VelvaRoViewState
import com.jaldavex.offer.popular.ui.myteam.MyTeamViewState
import com.jaldavex.toolbar.ToolbarDimens
import designsystem.CornerRadius
import theme.ExtendedSpacing
import designsystem.sectionTitle
import designsystem.sectionTitleStyle
import offer.banner.ui.OfferBannerState
import resources.StringResources
import strings.stringResource

/**
 * Vertical popular-bets feed with pull-to-refresh, where a refresh sends
 * PopularBetsAction.Refresh. canUserScroll and isAlriTorVisible are passed to
 * RefreshableLazyColumn unchanged.
 */
@Composable
fun PopularBetsList(
    viewState: PopularBetViewState,
    listState: LazyListState,
    isAlriTorVisible: Boolean,
    canUserScroll: Boolean,
    scrollConnection: SnapScrollConnection,
    onAction: (PopularBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The toolbar height is read once and used twice: added to the list's top padding and as the
    // refresh indicator's top padding. This keeps the first row and the spinner below the toolbar.
    // For example, with Small at 8dp and a 56dp toolbar, the top padding is 64dp and the bottom
    // padding is 8dp.
    val toolbarHeight = dimensionResource(ToolbarDimens.toolbarHeight)
    RefreshableLazyColumn(
                modifier = modifier.withTestTag("PopularList"),
                scrollListeningConnection = scrollConnection,
                listState = listState,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = ExtendedSpacing.Small.value + toolbarHeight,
                    end = 0.dp,
                    bottom = ExtendedSpacing.Small.value
                ),
                pullRefreshIndicatorPadding = PaddingValues(top = toolbarHeight),
                onRefresh = { onAction(PopularBetsAction.Refresh) },
        isRefreshing = viewState.isRefreshVisible,
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
        isBackToTopExtraPaddingVisible = isAlriTorVisible,
        canUserScroll = canUserScroll,
                content = {
            val itemModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value)
            if (viewState.isLoadingVisible) {
                // Three placeholder rows while the list is loading
                // While loading, exactly three placeholders are shown and itemData is not
                // read, even if it already holds rows.
                items(3, itemContent = ShimmerItem(itemModifier))
            } else {
                // The row count follows itemData.size. PopularListItemContent gets the whole list
                // plus the index and builds that row. An empty itemData that is not loading shows
                // no rows and no placeholders.
                items(viewState.itemData.size) { index ->
                    PopularListItemContent(viewState.itemData, onAction, itemModifier)(this, index)
                }
            }
        }
    )
}

/**
 * Boosted-odds banner shown as a snapping horizontal row, with one card per entry in
 * item.viewStates and the edges padded by the Small spacing.
 */
@Composable
internal fun BoostedOddsCarousel(
    item: OfferBannerState.BoostedOddsState,
    onAction: (PopularBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same remembered state goes to LazyRow and to rememberSnapFlingBehavior. This lets the
    // snapping read the row's current scroll position, and the position survives recomposition.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier.withTestTag("PopularPeltaRixList"),
        state = listState,
        contentPadding = PaddingValues(horizontal = ExtendedSpacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
    ) {
        // PopularBetItem receives the full viewStates list and the parent banner state. It picks
        // its entry from the index it is given, so the count must stay equal to viewStates.size.
        items(item.viewStates.size, itemContent = PopularBetItem(item.viewStates, item, onAction))
    }
}

/**
 * Titled horizontal carousel for the VelvaRo banner state. It shows only the VelvaRoViewState
 * entries from item.viewStates, and each card forwards its events through onAction.
 */
@Composable
internal fun VelvaRoCarousel(
    item: OfferBannerState.VelvaRoState,
    onAction: (PopularBetsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // The title is padded at the start, top and bottom but not the end. This lines it up with
        // the row's Small horizontal content padding below.
        Text(
            text = stringResource(StringResources.velvaRoTitle, "Top des MyCombi"),
            modifier = Modifier.padding(
                start = ExtendedSpacing.Small.value,
                top = ExtendedSpacing.Small.value,
                bottom = ExtendedSpacing.Small.value
            ),
            style = sectionTitleStyle,
            color = MaterialTheme.colors.sectionTitle
        )
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("VelvaRoContainer"),
            state = listState,
            contentPadding = PaddingValues(horizontal = ExtendedSpacing.Small.value),
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
        ) {
            // Entries of any other type are dropped before counting, so each index maps into the
            // filtered list. For example, five view states with two of another type give three
            // cards, with indices 0 to 2.
            val velvaRoViewStates = item.viewStates.filterIsInstance<VelvaRoViewState>()
            items(velvaRoViewStates.size) { index ->
                VelvaRoItemContent(velvaRoViewStates, item, onAction)(this, index)
            }
        }
    }
}

/**
 * Titled horizontal carousel of top players. It can be led by a team card, followed by one card
 * per TopPlayerViewState, and all cards share one size and shape.
 */
@Composable
internal fun TopPlayersCarousel(
    item: OfferBannerState.TopPlayersState,
    onAction: (PopularBetsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Text(
            text = stringResource(StringResources.topScorersTitle, "Top des buteurs"),
            modifier = Modifier.padding(
                start = ExtendedSpacing.Small.value,
                top = ExtendedSpacing.Small.value,
                bottom = ExtendedSpacing.Small.value
            ),
            style = sectionTitleStyle,
            color = MaterialTheme.colors.sectionTitle
        )
        val listState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("TopPlayerContainer"),
            state = listState,
            contentPadding = PaddingValues(horizontal = ExtendedSpacing.Small.value),
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState),
        ) {
            // One modifier is built for every card in this row: width and height come from
            // TopPlayersDimens and the corners use the Large radius. The team card and the player
            // cards therefore match.
            val cardModifier =
                Modifier
                    .width(TopPlayersDimens.minHeight)
                    .height(TopPlayersDimens.maxHeight)
                    .clip(RoundedCornerShape(CornerRadius.Large.value))

            // The team card is added only when myTeamViewState is Available. In every other state
            // the row starts directly with the first player.
            if (item.myTeamViewState is MyTeamViewState.Available) {
                item {
                    TopPlayerItemContent(item, onAction, cardModifier)(this)
                }
            }

            // Player entries are added to the same LazyRow scope after the optional team card,
            // using only the TopPlayerViewState entries from viewStates.
            topPlayersItemContent(
                items = item.viewStates.filterIsInstance<TopPlayerViewState>(),
                cardModifier = cardModifier,
                onAction = onAction
            )
        }
    }
}
