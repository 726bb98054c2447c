/*
 * Turns a list of market view states for one match into an ordered set of Epoxy models, with a
 * blank item first and a spacing footer last. buildModels walks the list once. Boosted odds,
 * VelvaRo and hot bet states each become one Compose row. A full market becomes a banner model
 * followed by one model per inner list item, and a subcategory entry becomes a text header. Every
 * tap in those rows ends in one of the ten callbacks given to the constructor, with the tap's
 * IntOffset turned into an android.util.Pair of x and y. Builder collects the same ten callbacks
 * and creates the controller.
 */
package com.jaldavex.match.ui.market.controller

import android.util.Pair
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionComponent
import com.jaldavex.core.offer.ui.markets.main.mainMarketsComponent
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowComponent
import com.jaldavex.epoxy.ComposeEpoxyModel
import com.jaldavex.epoxy.EmptyItemEpoxy
import com.jaldavex.feature.hotbets.ui.HotBetCard
import com.jaldavex.feature.velvaro.ui.VelvaRoItemComponent
import com.jaldavex.match.ui.controller.SpaceItemFooterEpoxy
import com.jaldavex.match.ui.market.composeitems.MarketItemPosition
import com.jaldavex.match.ui.market.composeitems.supersubBorder
import com.jaldavex.match.ui.market.items.GroupMarketSelectorIds
import com.jaldavex.match.ui.market.items.GroupMarketSelectorItemEpoxy
import com.jaldavex.match.ui.market.items.MarketItemSeparatorViewEpoxy
import com.jaldavex.match.ui.market.items.MarketSubtitleViewEpoxy
import com.jaldavex.match.ui.market.items.MultiChanceScorerSelectorItemEpoxy
import com.jaldavex.match.ui.market.items.PropsMarketComponent
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import designsystem.body16Medium
import designsystem.neutral0
import designsystem.neutral1
import designsystem.textSecondary
import app.markets.MarketSelectionType
import offer.market.viewstate.MarketItem
import offer.market.viewstate.MarketItemStates
import offer.market.viewstate.MarketListItem
import visibility.Visibility

/**
 * Holds only the click callbacks and keeps no state between builds, so what it shows depends only
 * on the list last given to setData.
 */
internal class MatchListController(
    private val onOddsClick: (OddsClickData) -> Unit,
    private val onBoostedOddsClick: (Long, Pair<Int, Int>) -> Unit,
    private val onHotMarketOddClicked: (Long, Long, Pair<Int, Int>) -> Unit,
    private val onTooltipClick: (bannerState: MarketBannerState) -> Unit,
    private val expandClickListener: (MarketExpandedData) -> Unit,
    private val groupMarketChangedClicked: (GroupMarketSelectorIds) -> Unit,
    private val onSuspendedOddsClick: () -> Unit,
    private val onVelvaRoOddsClicked: (betId: String, selectionId: Pair<Int, Int>) -> Unit,
    private val onMultiChanceScorerSelectorClick: (Long) -> Unit,
    private val onPropsMarketIndexChange: (marketId: Long, marketIndex: Int) -> Unit,
) : TypedEpoxyController<List<MarketItemStates>>() {

    /**
     * Epoxy calls this with the list passed to setData, and the order models are added here is
     * their order on screen. Epoxy matches rows across builds by id, so ids must stay unique
     * within one build; each branch below builds its id from the data for that reason. With an
     * empty list the result still has two models: the empty item and the footer.
     */
    override fun buildModels(data: List<MarketItemStates>) {
        // Added before any data is read, so this model always sits at position 0.
        EmptyItemEpoxy
            .id("emptyItem")
            .addTo(this)

        // States are handled in the order given; nothing here sorts them.
        for (itemViewState in data) {
            when (itemViewState) {
                is MarketItemStates.BoostedOddsItemState -> {
                    // The id is a constant, so the list can hold at most one BoostedOddsItemState.
                    // A second one in the same data would reuse "match-peltarix".
                    ComposeEpoxyModel(
                        itemViewState,
                        composeContent = {
                            MatchBoostedOdds(
                                viewStates = itemViewState.viewStates,
                                onBoostedOddsClick = { selectedBetId, offset: IntOffset ->
                                    onBoostedOddsClick(selectedBetId, Pair(offset.x, offset.y))
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ExtendedSpacing.Small.dp)
                                    .padding(bottom = ExtendedSpacing.Small.dp)
                            )
                        }
                    ).id("match-peltarix")
                        .addTo(this)
                }

                is MarketItemStates.VelvaRoItemState -> {
                    // Like the boosted odds row, this uses a fixed id, so only one
                    // VelvaRoItemState is allowed per list.
                    ComposeEpoxyModel(
                        itemViewState,
                        composeContent = {
                            val lazyListState = rememberLazyListState()
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = ExtendedSpacing.Small.dp),
                                flingBehavior = rememberSnapFlingBehavior(lazyListState),
                                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
                                state = lazyListState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = ExtendedSpacing.Small.dp)
                                    .withTestTag("VelvaRoContainer")
                            ) {
                                // With isMultiple each card fills 90% of the row's width, so the
                                // next card stays partly in view; with a single entry it fills the
                                // full width. The snap fling behaviour stops scrolling on an item.
                                items(itemViewState.viewStates) {
                                    // The VelvaRo selection id arrives as a String, unlike the
                                    // Long ids of the other rows; only the offset is converted,
                                    // e.g. IntOffset(120, 480) becomes Pair(120, 480).
                                    VelvaRoItemComponent(
                                        viewState = it,
                                        onVelvaRoOddsClicked = { velvaRoSelectionId: String, offset: IntOffset ->
                                            onVelvaRoOddsClicked(velvaRoSelectionId, Pair(offset.x, offset.y))
                                        },
                                        modifier = Modifier
                                            .fillParentMaxWidth(if (itemViewState.isMultiple) 0.9f else 1.0f)
                                            .clip(RoundedCornerShape(Spacing.Large.dp))
                                    )
                                }
                            }
                        }
                    ).id("match-velvaro")
                        .addTo(this)
                }

                is MarketItemStates.HotBetItemState -> {
                    // Only one HotBetItemState is allowed per list, because the id
                    // "match-lorrarel" is fixed.
                    ComposeEpoxyModel(
                        itemViewState,
                        composeContent = {
                            val lazyListState = rememberLazyListState()
                            LazyRow(
                                contentPadding = PaddingValues(horizontal = ExtendedSpacing.Small.dp),
                                flingBehavior = rememberSnapFlingBehavior(lazyListState),
                                horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.dp),
                                state = lazyListState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = ExtendedSpacing.Small.dp)
                                    .withTestTag("VelvaRoContainer")
                            ) {
                                // Laid out like the VelvaRo row above, with the same 90% or full
                                // width rule for cards.
                                items(itemViewState.viewStates) {
                                    // A tap on a card passes both betId and selectionId on; taps
                                    // on suspended selections go to onSuspendedOddsClick, which
                                    // takes no arguments.
                                    HotBetCard(
                                        viewState = it,
                                        onSelectionClick = { betId: Long, selectionId: Long, offset: IntOffset ->
                                            onHotMarketOddClicked(betId, selectionId, Pair(offset.x, offset.y))
                                        },
                                        onSuspendedSelectionClick = onSuspendedOddsClick,
                                        modifier = Modifier
                                            .fillParentMaxWidth(if (itemViewState.isMultiple) 0.9f else 1.0f)
                                            .clip(RoundedCornerShape(Spacing.Large.dp)),
                                    )
                                }
                            }
                        }
                    ).id("match-lorrarel")
                        .addTo(this)
                }

                is MarketItemStates.MarketItemState -> {
                    // A market state holds either a full market with its rows (Item) or a
                    // subcategory header (SubCategory).
                    when (val itemData = itemViewState.viewState) {
                        is MarketItem.Item -> {
                            // Computed once per market and read by the banner and by the rows
                            // built after it, so all of them agree on whether the super-sub border
                            // is drawn.
                            val hasSuperSubBorder = itemData.supersubViewState is Visibility.Visible
                            // Modifier order matters here: the first horizontal padding comes
                            // before background, so the card is inset from the screen edges, while
                            // the paddings after it space the content inside the card. Only the
                            // top corners are rounded; the rows below continue the same neutral1
                            // background with square corners. When the border is shown, the top
                            // padding drops to 0.
                            ComposeEpoxyModel(
                                itemData,
                                composeContent = {
                                    MatchBanner(
                                        itemData = itemData,
                                        onTooltipClick = onTooltipClick,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = ExtendedSpacing.Small.dp)
                                            .background(
                                                color = MaterialTheme.colors.neutral1,
                                                shape = RoundedCornerShape(
                                                    topStart = Spacing.Large.dp,
                                                    topEnd = Spacing.Large.dp,
                                                )
                                            )
                                            .conditional(hasSuperSubBorder) {
                                                // The banner passes MarketItemPosition.Top, while
                                                // the Selection rows below call supersubBorder with
                                                // no argument.
                                                Modifier.supersubBorder(MarketItemPosition.Top)
                                            }
                                            .padding(top = if (hasSuperSubBorder) 0.dp else ExtendedSpacing.Small.dp)
                                            .padding(bottom = ExtendedSpacing.Small.dp)
                                            .padding(horizontal = ExtendedSpacing.Small.dp)
                                    )
                                }
                            ).apply {
                                // Stores BANNER_EPOXY_ITEM_KEY with this market's subCategoryId on
                                // the banner model.
                                addTag(BANNER_EPOXY_ITEM_KEY, itemData.subCategoryId)
                            }.id("market-banner-${itemData.id} ${itemData.subCategoryId}")
                                .addTo(this)

                            // Example: market id 12 with subCategoryId 3 gives the banner id
                            // "market-banner-12 3" and the prefix "market-12 3"; a Selection row
                            // with uiUniqueId 7 then gets "market-12 3-selection-7".
                            val idPrefix = "market-${itemData.id} ${itemData.subCategoryId}"
                            // Each inner item yields at most one model, added right after the
                            // banner in list order. Selection, MainMarket and
                            // GroupMarketSelectionsRow all use "-selection-" plus uiUniqueId, so
                            // those ids must differ across the three kinds within one market.
                            // GroupMarketSelector, MarketSelector and PropsMarket likewise share
                            // "-selector-".
                            itemData.marketItemsViewStates.forEach { marketItemViewState ->
                                when (marketItemViewState) {
                                    is MarketListItem.Selection -> {
                                        // The component's second click argument is dropped;
                                        // OddsClickData is built from the market id, the tapped
                                        // betId, the market's subCategoryId and the tap position.
                                        ComposeEpoxyModel(
                                            marketItemViewState,
                                            composeContent = {
                                                MarketSelectionRowComponent(
                                                    viewState = marketItemViewState.marketSelectionsRowViewState,
                                                    onSelectionClick = { betId, _, offset: IntOffset ->
                                                        onOddsClick(
                                                            OddsClickData(
                                                                itemData.id,
                                                                betId,
                                                                itemData.subCategoryId,
                                                                Pair(offset.x, offset.y),
                                                            )
                                                        )
                                                    },
                                                    onSuspendedSelectionClick = onSuspendedOddsClick,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                        .background(color = MaterialTheme.colors.neutral1)
                                                        .conditional(hasSuperSubBorder) {
                                                            // Among the inner row kinds, only this one draws the
                                                            // border through its own modifier. Subtitle and
                                                            // separator models receive hasSuperSubBorder as a
                                                            // constructor argument, and the main market, grouped
                                                            // and props rows do not use it.
                                                            Modifier.supersubBorder()
                                                        }
                                                        .padding(bottom = ExtendedSpacing.Xsmall.dp)
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                )
                                            }
                                        )
                                            .id("$idPrefix-selection-${marketItemViewState.uiUniqueId}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.MainMarket -> {
                                        // Taps produce the same OddsClickData shape as Selection
                                        // rows. Unlike Selection rows, this row has no bottom
                                        // padding and no border.
                                        ComposeEpoxyModel(
                                            marketItemViewState,
                                            composeContent = {
                                                mainMarketsComponent(
                                                    viewState = marketItemViewState.mainMarketSelectionsViewState,
                                                    onOddsClick = { betId, offset: IntOffset ->
                                                        onOddsClick(
                                                            OddsClickData(
                                                                itemData.id,
                                                                betId,
                                                                itemData.subCategoryId,
                                                                Pair(offset.x, offset.y),
                                                            )
                                                        )
                                                    },
                                                    onEmptyMarketClick = { _: Long -> },
                                                    onSuspendedMarketClick = onSuspendedOddsClick,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                        .background(color = MaterialTheme.colors.neutral1)
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                )
                                            }
                                        )
                                            .id("$idPrefix-selection-${marketItemViewState.uiUniqueId}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.Subtitle -> {
                                        // The subtitle id ends with column1.label, so two
                                        // subtitles in one market with the same first-column label
                                        // would get the same id.
                                        val subtitleViewState = marketItemViewState.marketSubtitleViewState
                                        // The border flag is passed on, so the subtitle row can
                                        // match the banner and rows around it.
                                        MarketSubtitleViewEpoxy(
                                            hasSuperSubBorder,
                                            subtitleViewState,
                                            onInfoTooltipClicked = { selectionIndex: Long? ->
                                                selectionIndex?.let {
                                                    // A null index makes no call; a non-null index is
                                                    // wrapped in a MarketInfoBannerState and sent
                                                    // through the same tooltip callback as the banner.
                                                    onTooltipClick(MarketBannerState.MarketInfoBannerState(it))
                                                }
                                            },
                                        ).id("$idPrefix-subtitle-${subtitleViewState.column1.label}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.Separator -> {
                                        // The expand listener is passed straight through
                                        // unchanged, and the id uses the separator's uiUniqueId.
                                        MarketItemSeparatorViewEpoxy(
                                            hasSuperSubBorder,
                                            marketItemViewState,
                                            expandClickListener
                                        ).id("$idPrefix-separator-${marketItemViewState.uiUniqueId}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.GroupMarketSelectionsRow -> {
                                        // Here OddsClickData takes its first two fields from the
                                        // tapped row's own betId and selectionId rather than from
                                        // itemData.id, plus the market's subCategoryId. Bottom
                                        // padding is Xsmall only when bottomSpace is true and 0
                                        // otherwise.
                                        ComposeEpoxyModel(
                                            marketItemViewState,
                                            composeContent = {
                                                GroupedMarketSelectionComponent(
                                                    viewState = marketItemViewState.groupedMarketSelectionsRowViewState,
                                                    onSelectionClick = { betId, selectionId, offset: IntOffset ->
                                                        onOddsClick(
                                                            OddsClickData(
                                                                betId,
                                                                selectionId,
                                                                itemData.subCategoryId,
                                                                Pair(offset.x, offset.y),
                                                            )
                                                        )
                                                    },
                                                    onSuspendedSelectionClick = onSuspendedOddsClick,
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                        .background(color = MaterialTheme.colors.neutral1)
                                                        .padding(bottom = if (marketItemViewState.groupedMarketSelectionsRowViewState.bottomSpace) ExtendedSpacing.Xsmall.dp else 0.dp)
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                )
                                            }
                                        )
                                            .id("$idPrefix-selection-${marketItemViewState.uiUniqueId}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.GroupMarketSelector -> {
                                        // The selector model also gets the market's subCategoryId,
                                        // and its id uses the selector's own id.
                                        GroupMarketSelectorItemEpoxy(marketItemViewState, itemData.subCategoryId, groupMarketChangedClicked)
                                            .id("$idPrefix-selector-${marketItemViewState.id}")
                                            .addTo(this)
                                    }

                                    is MarketListItem.MarketSelector -> {
                                        // Only the MultiChanceScorer selection type produces a
                                        // model; a MarketSelector of any other type adds nothing
                                        // to the list.
                                        if (marketItemViewState.type is MarketSelectionType.MultiChanceScorer) {
                                            // A tap reports a Long through
                                            // onMultiChanceScorerSelectorClick.
                                            MultiChanceScorerSelectorItemEpoxy(
                                                viewState = marketItemViewState,
                                                selectorClicked = onMultiChanceScorerSelectorClick
                                            ).id("$idPrefix-selector-${marketItemViewState.id}")
                                                .addTo(this)
                                        }
                                    }

                                    is MarketListItem.PropsMarket -> {
                                        // OddsClickData gets betId, selectionId and the position
                                        // (the last by name), and its other parameters keep their
                                        // defaults, so no subCategoryId is passed here. Index
                                        // changes go straight to onPropsMarketIndexChange. This
                                        // row uses a neutral0 background with no inner padding,
                                        // unlike the neutral1 rows around it.
                                        ComposeEpoxyModel(
                                            marketItemViewState,
                                            composeContent = {
                                                PropsMarketComponent(
                                                    viewState = marketItemViewState.propsMarketSelectionsRowViewState,
                                                    onPropsMarketIndexChange = onPropsMarketIndexChange,
                                                    onOddsClick = { betId, selectionId, offset: IntOffset ->
                                                        onOddsClick(
                                                            OddsClickData(
                                                                betId,
                                                                selectionId,
                                                                oddViewPos = Pair(offset.x, offset.y),
                                                            )
                                                        )
                                                    },
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(horizontal = ExtendedSpacing.Small.dp)
                                                        .background(color = MaterialTheme.colors.neutral0)
                                                )
                                            }
                                        )
                                            .id("$idPrefix-selector-${marketItemViewState.propsMarketSelectionsRowViewState.uiUniqueId}")
                                            .addTo(this)
                                    }
                                }
                            }
                        }

                        is MarketItem.SubCategory -> {
                            // Subcategory header in secondary text colour. Its id is built only
                            // from subCategoryId, e.g. "subcategory-3", so one header per
                            // subCategoryId can appear in a build.
                            ComposeEpoxyModel(
                                itemData,
                                composeContent = {
                                    Text(
                                        text = itemData.name,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = ExtendedSpacing.Large.dp)
                                            .padding(top = ExtendedSpacing.Medium.dp)
                                            .padding(bottom = ExtendedSpacing.Small.dp),
                                        color = MaterialTheme.colors.textSecondary,
                                        style = body16Medium()
                                    )
                                }
                            ).apply {
                                // Stores SUBCATEGORY_EPOXY_ITEM_KEY with the subCategoryId on the
                                // header model.
                                addTag(SUBCATEGORY_EPOXY_ITEM_KEY, itemData.subCategoryId)
                            }.id("subcategory-${itemData.subCategoryId}")
                                .addTo(this)
                        }
                    }
                }
            }
        }
        // Added after every state has been handled, so the footer is always the last model.
        SpaceItemFooterEpoxy.id("footer").addTo(this)
    }

    /**
     * Takes the same ten callbacks, with the same names and order as the controller's constructor.
     */
    class Builder(
        private val onOddsClick: (OddsClickData) -> Unit,
        private val onBoostedOddsClick: (Long, Pair<Int, Int>) -> Unit,
        private val onHotMarketOddClicked: (Long, Long, Pair<Int, Int>) -> Unit,
        private val onTooltipClick: (bannerState: MarketBannerState) -> Unit,
        private val expandClickListener: (MarketExpandedData) -> Unit,
        private val groupMarketChangedClicked: (GroupMarketSelectorIds) -> Unit,
        private val onSuspendedOddsClick: () -> Unit,
        private val onVelvaRoOddsClicked: (betId: String, selectionId: Pair<Int, Int>) -> Unit,
        private val onMultiChanceScorerSelectorClick: (Long) -> Unit,
        private val onPropsMarketIndexChange: (marketId: Long, marketIndex: Int) -> Unit,
    ) {
        /**
         * Each call creates a new controller; every controller built from one Builder shares the
         * same callback instances.
         */
        fun build() = MatchListController(
            onOddsClick = onOddsClick,
            onBoostedOddsClick = onBoostedOddsClick,
            onHotMarketOddClicked = onHotMarketOddClicked,
            onTooltipClick = onTooltipClick,
            expandClickListener = expandClickListener,
            groupMarketChangedClicked = groupMarketChangedClicked,
            onSuspendedOddsClick = onSuspendedOddsClick,
            onVelvaRoOddsClicked = onVelvaRoOddsClicked,
            onMultiChanceScorerSelectorClick = onMultiChanceScorerSelectorClick,
            onPropsMarketIndexChange = onPropsMarketIndexChange,
        )
    }

    /**
     * Tag keys set on the models in buildModels.
     */
    companion object {
        /**
         * Banner and header models both store a subCategoryId as the tag value, so the keys 0 and
         * 1 are what tell the two kinds apart.
         */
        const val BANNER_EPOXY_ITEM_KEY = 0
        const val SUBCATEGORY_EPOXY_ITEM_KEY = 1
    }
}
