/*
 * Builds the bet builder screen from a BetBuilderViewModel. The view state is read as Compose
 * state and drawn inside the bet slip bottom sheet as a collapsing header over a refreshable
 * market list. The header holds a toolbar, a feature header, an optional scoreboard and action
 * badge, and filter chips. A full-screen animation is drawn alongside the sheet. User events go
 * back to the view model through the lambdas passed to the private BetBuilderView. The
 * LazyListState and the back-to-top flag are created here and shared with the market list, so a
 * scroll-to-top request can act on both.
 */
package com.jaldavex.pelladex.ui.component

import android.util.Pair
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import pelladex.R
import pelladex.state.BetBuilderEventViewState
import com.jaldavex.pelladex.ui.BetBuilderViewModel
import com.jaldavex.pelladex.ui.market.view.BetBuilderMarketListView
import com.jaldavex.galsavex.extensions.toPair
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.common.FullScreenAnimationComponent
import com.jaldavex.compose.scafold.HeaderCollapseScaffold
import com.jaldavex.compose.wrapContentIf
import com.jaldavex.compose.widget.featureheader.FeatureHeaderComponent
import com.jaldavex.compose.widget.featureheader.FeatureHeaderViewState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.scoreboard.ui.component.ScoreboardAction
import com.jaldavex.feature.galsavex.ui.BetSlipBottomSheet
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.match.ui.chips.ChipSelectionState
import com.jaldavex.match.ui.chips.CustomChipsGroupComponent
import com.jaldavex.match.ui.market.composeitems.MarketListItem
import com.jaldavex.match.ui.market.items.MatchEmptyComponent
import com.jaldavex.toolbar.MainHeaderComponent
import icons.R as IconsR
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState
import scoreboardui.R as ScoreboardR
import state.StringResource
import theme.Spacing
import theme.backgroundHighlight
import theme.backgroundPrimary

/**
 * Connects each callback of BetBuilderView to one view model method. Both pull-refresh and the
 * empty-view click call resetBetBuilder. The filters slot draws the chips group from
 * chipsViewModel using the filter data of the current view state.
 */
@Composable
fun BetBuilderComponent(
    viewModel: BetBuilderViewModel,
    chipsViewModel: ChipSelectionState,
    betSlipFactories: BetSlipFactories
) {
    val viewState by viewModel.viewStatesAsState()
    val scrollToItemState = rememberLazyListState()
    val scrollToItem = remember { mutableStateOf(false) }
    // While scrollToTopRequest is true, each composition makes a fresh key object, so the effect
    // is launched again whenever this branch recomposes. It jumps the list to index 0 and then
    // clears the back-to-top flag that BetBuilderMarketListView also receives.
    if (viewState.scrollToTopRequest) {
        val listId = Any()
        LaunchedEffect(listId) {
            scrollToItemState.scrollToItem(0)
            scrollToItem.value = false
        }
    }

    // onSlide ignores sheet movement. The screen content goes in the trailing lambda and gets
    // status bar padding from the sheet's modifier.
    BetSlipBottomSheet(
        64.dp,
        onSlide = {},
        factories = betSlipFactories,
        modifier = Modifier.statusBarsPadding(),
    ) {
        BetBuilderView(
            viewState = viewState,
            listState = scrollToItemState,
            backToTopState = scrollToItem,
            onSelectionClick = { offerId, oddId, position ->
                viewModel.onSelectionToggled(offerId, oddId, position)
            },
            onExpandClick = { marketData ->
                viewModel.toggleExpanded(marketData)
            },
            onTooltipsClick = { marketId ->
                viewModel.onMarketTooltipClicked(marketId)
            },
            onRefresh = { viewModel.resetBetBuilder() },
            onEmptyClick = {
                viewModel.resetBetBuilder()
            },
            filtersFactory = { modifier ->
                CustomChipsGroupComponent(modifier, chipsViewModel, viewState.filterViewState.data, false)
            }
        )
    }
    // When the animation completes, the view model receives the animation type from the current
    // view state through onTypeChanged.
    FullScreenAnimationComponent(
        viewState = viewState.fullScreenAnimationViewState,
        onAnimationComplete = {
            viewModel.onTypeChanged(viewState.fullScreenAnimationViewState.type)
        },
        modifier = Modifier.fillMaxSize().statusBarsPadding(),
    )
}

/**
 * Every value comes from viewState and every event leaves through a lambda, and the defaults let
 * it compose without a view model. onTooltipClick serves the feature header's tooltip icon, while
 * onTooltipsClick carries a market id from the list.
 */
@Composable
private fun BetBuilderView(
    viewState: BetBuilderEventViewState,
    listState: LazyListState = rememberLazyListState(),
    backToTopState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onSelectionClick: (offerId: Long, oddId: Long, position: Pair<Int, Int>) -> Unit = { _, _, _ -> },
    onExpandClick: (MarketExpandedData) -> Unit = {},
    onTooltipsClick: (Long) -> Unit = {},
    onRefresh: () -> Unit = {},
    onTooltipClick: () -> Unit = {},
    onEmptyClick: () -> Unit = {},
    filtersFactory: @Composable (Modifier) -> Unit = {},
) {
    // The header lambda receives an adapter and a scroll offset from the scaffold. Only the
    // filters row reads them: it passes its height to applyOffset and uses the offset as the
    // margin of its top link.
    HeaderCollapseScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.backgroundPrimary),
        header = { adapter, scrollOffset ->
            ConstraintLayout(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.backgroundPrimary)
            ) {
                // The blocks form a fixed chain. The toolbar sits at the parent top, the feature
                // header under it, the scoreboard under the header and the action badge under the
                // scoreboard. The filters go under the lowest visible block. Hidden blocks stay in
                // the layout, with their size passed through wrapContentIf, so every link in the
                // chain still has a target.
                val (filters, header, toolbar, scoreboard, scoreboardAction) = createRefs()
                val headerHeight = dimensionResource(R.dimen.header_height)
                val scoreboardActionHeight = dimensionResource(ScoreboardR.dimen.scoreboard_action_height)
                // The same value goes to applyOffset and to the filters' fixed height, so both
                // stay in step if it changes.
                val filterHeight = 68.dp
                // Visibility is decided by state type: NoneState hides the scoreboard and
                // BadgeNone hides the action badge.
                val scoreboardVisible = viewState.scoreboardViewState !is ScoreboardViewState.NoneState
                val scoreboardActionVisible = viewState.actionViewState !is BadgeState.BadgeNone
                // The filters sit below the lowest visible block of the header.
                val filterTopConstraint = when {
                    // The badge is checked first because it sits below the scoreboard. With both
                    // visible, the filters attach to the badge. With only the scoreboard, they
                    // attach to the scoreboard. With neither, they attach to the feature header.
                    scoreboardActionVisible -> scoreboardAction
                    scoreboardVisible -> scoreboard
                    else -> header
                }.bottom

                filtersFactory(
                    adapter.applyOffset(Modifier, filterHeight.value)
                        .constrainAs(filters) {
                            // The scroll offset is read as the top margin, so a change in offset
                            // moves the filters relative to the block above them.
                            top.linkTo(filterTopConstraint, scrollOffset.value)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Height and width both go through visibleIf, so the filters row's
                            // footprint follows viewState.filterViewState.visible and not only its
                            // content.
                            height = Dimension.value(filterHeight).wrapContentIf(viewState.filterViewState.visible)
                            width = Dimension.fillToConstraints.wrapContentIf(viewState.filterViewState.visible)
                        }
                )

                // Live events get the highlight background on the feature header and the
                // scoreboard. Other events use the primary background, like the rest of the
                // header.
                val headerModifier = Modifier
                    .background(
                        color = if (viewState.isLive) {
                            MaterialTheme.colors.backgroundHighlight
                        } else {
                            MaterialTheme.colors.backgroundPrimary
                        }
                    )
                    .constrainAs(header) {
                        top.linkTo(toolbar.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Fixed height from R.dimen.header_height, unlike the scoreboard, which
                        // wraps its content.
                        height = Dimension.value(headerHeight)
                        width = Dimension.fillToConstraints
                    }
                // isLive is passed into the header state as well as choosing its background. The
                // header's tooltip icon calls onTooltipClick.
                FeatureHeaderComponent(
                    FeatureHeaderViewState(
                        StringResource.Singular(R.string.bet_builder_title),
                        IconsR.drawable.ic_tooltip,
                        viewState.isLive
                    ),
                    onTooltipClick,
                    headerModifier,
                )

                // The padding comes after the background, so the colour fills the full width while
                // the scoreboard content is inset by Spacing.Small on each side.
                BetBuilderScoreboardComponent(
                    Modifier
                        .background(
                            color = if (viewState.isLive) {
                                MaterialTheme.colors.backgroundHighlight
                            } else {
                                MaterialTheme.colors.backgroundPrimary
                            }
                        )
                        .padding(horizontal = Spacing.Small.size)
                        .constrainAs(scoreboard) {
                            top.linkTo(header.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The scoreboard wraps its content, while the action badge below takes
                            // a fixed height from the scoreboard dimens.
                            height = Dimension.wrapContent.wrapContentIf(scoreboardVisible)
                            width = Dimension.fillToConstraints.wrapContentIf(scoreboardVisible)
                        },
                    viewState.scoreboardViewState,
                    viewState.timerViewState,
                )

                ScoreboardAction(
                    viewState.actionViewState,
                    Modifier.constrainAs(scoreboardAction) {
                        // The badge links to the scoreboard's bottom even when the scoreboard is
                        // hidden, which is why the scoreboard keeps its place in the constraint
                        // set.
                        top.linkTo(scoreboard.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.value(scoreboardActionHeight).wrapContentIf(scoreboardActionVisible)
                        width = Dimension.fillToConstraints.wrapContentIf(scoreboardActionVisible)
                    },
                )

                // The toolbar is declared last but placed first. It is linked to the parent top
                // and the feature header hangs from its bottom, so moving it shifts the whole
                // header chain.
                MainHeaderComponent(
                    Modifier.constrainAs(toolbar) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                )
            }
        },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // The list gets the same list state and back-to-top flag as the scroll-to-top
                // effect in BetBuilderComponent. A selection position arrives as an IntOffset and
                // is turned into a Pair with toPair before it goes up.
                @Suppress("UNCHECKED_CAST")
                BetBuilderMarketListView(
                    itemList = viewState.items as List<kotlin.Pair<String, MarketListItem>>,
                    listState = listState,
                    isRefreshing = viewState.isRefreshing,
                    onRefresh = {
                        onRefresh()
                    },
                    backToTopState = backToTopState,
                    onSelectionClick = { offerId, oddId, position ->
                        onSelectionClick(offerId, oddId, position.toPair())
                    },
                    onExpandClick = { marketData -> onExpandClick(marketData) },
                    onTooltipsClick = { marketId -> onTooltipsClick(marketId) },
                    isBackToTopExtraPaddingVisible = viewState.isBackToTopExtraPaddingVisible,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 12.dp)
                )
                // The empty view is drawn centred over the list in the same Box rather than
                // replacing it, and its click runs onEmptyClick.
                if (viewState.emptyViewVisible)
                    MatchEmptyComponent(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        onClick = { onEmptyClick() }
                    )
            }
        },
    )
}
