/*
 * Turns a list of competition items into Epoxy models and keeps a map from adapter positions to
 * paging indexes. Each buildModels call adds a leading spacer, then a date header or a Compose
 * event card per item, then a footer, and only then swaps in the new position map.
 * getPagingIndexOf reads that map, and isStickyHeader checks whether an adapter position holds a
 * date header. The four click callbacks are fixed at construction, directly or through the nested
 * factory, and are passed into every event card.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.TypedEpoxyController
import com.jaldavex.galsavex.extensions.toPair
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.core.event.ui.EventCardComponent
import com.jaldavex.epoxy.ComposeEpoxyModel
import com.jaldavex.epoxy.EmptyItemEpoxy
import com.jaldavex.match.ui.card.EventDateGrouptemEpoxy
import com.jaldavex.match.ui.controller.SpaceItemFooterEpoxy
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.offer.competition.ui.CompetitionListItem
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import indextable.IndexTable
import indextable.skipPagingIndex
import indextable.trackPagingIndex
import logging.Logger
import app.scroll.PagingIndexer
import visibility.Visibility

class CompetitionListController(
    private val onOddsClick: (OddsClickData) -> Unit,
    private val onEmptyMarketClick: (Long) -> Unit,
    private val onCardClick: (Long) -> Unit,
    private val onSuspendedOddsClick: () -> Unit
) : TypedEpoxyController<List<CompetitionListItem>>(), PagingIndexer {

    override fun getPagingIndexOf(index: Int): Int {
        // Positions with no entry map to themselves, e.g. getPagingIndexOf(7) returns 7 when 7 is
        // not a key of the last build's map.
        return itemMapping[index] ?: index
    }

    override fun isStickyHeader(position: Int): Boolean {
        // A position outside the adapter's models is caught and reported as not sticky instead of
        // crashing.
        return try {
            adapter.getModelAtPosition(position) is EventDateGrouptemEpoxy
        } catch (e: IndexOutOfBoundsException) {
            // Logs at error level with the exception's message, or at debug level when the message
            // is null.
            e.message?.let { Logger.e(e, it) } ?: Logger.d(e)
            false
        }
    }

    // Maps adapter positions to paging indexes, filled on each build.
    private var itemMapping = mapOf<Int, Int>()

    override fun buildModels(data: List<CompetitionListItem>) {
        // A fresh IndexTable per build keeps entries from an earlier list from surviving; spacer,
        // headers and footer go in through skipPagingIndex, event cards through trackPagingIndex.
        val indexTable = IndexTable()
        // The spacer is always the first model, so the data item at list index i sits at adapter
        // position i + 1.
        EmptyItemEpoxy.id("emptyItem").skipPagingIndex(indexTable).addTo(this)
        data.forEachIndexed { index, item ->
            when (item) {
                is CompetitionListItem.Date -> {
                    // Header ids use the list index, so two headers with equal titles still get
                    // distinct ids.
                    EventDateGrouptemEpoxy(
                        title = item.title,
                        isLive = item.isLive
                    ).id("card-date-$index").skipPagingIndex(indexTable).addTo(this)
                }

                is CompetitionListItem.Event -> {
                    ComposeEpoxyModel(
                        item,
                        composeContent = {
                            Column(Modifier.fillMaxWidth()) {
                                // A Gone separator means nothing is drawn below the card, so it
                                // gets rounded bottom corners of Spacing.Large and a bottom
                                // padding of ExtendedSpacing.Xsmall; any other type gives square
                                // corners and no bottom padding.
                                val shape = when (item.separatorType) {
                                    Visibility.Gone -> {
                                        RoundedCornerShape(
                                            bottomStart = Spacing.Large.dp,
                                            bottomEnd = Spacing.Large.dp
                                        )
                                    }

                                    else -> RectangleShape
                                }
                                val modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = ExtendedSpacing.Small.dp)

                                // Odds clicks are wrapped into OddsClickData with this card's
                                // event id as parent and the view position converted by toPair;
                                // stream binding is ignored.
                                EventCardComponent(
                                    viewState = item.viewState,
                                    onClick = onCardClick,
                                    onOddsClick = { id, oddViewPos ->
                                        onOddsClick(
                                            OddsClickData(
                                                parentId = item.viewState.eventId,
                                                marketSelectionId = id,
                                                oddViewPos = oddViewPos.toPair()
                                            )
                                        )
                                    },
                                    onEmptyMarketClick = onEmptyMarketClick,
                                    onSuspendedOddsClick = onSuspendedOddsClick,
                                    onBindStream = { _, _ -> /* no-op */ },
                                    modifier = modifier.padding(
                                        bottom = when (item.separatorType) {
                                            Visibility.Gone -> ExtendedSpacing.Xsmall.dp
                                            else -> 0.dp
                                        }
                                    ),
                                    shape = shape
                                )

                                // ifVisible decides whether the separator is drawn; it uses the
                                // item's own separator type with Spacing.Large side padding.
                                item.separatorType.ifVisible { separatorType ->
                                    Separator(
                                        type = separatorType,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = Spacing.Large.dp)
                                    )
                                }
                            }
                        }
                    ).id("card-${item.viewState.eventId}").trackPagingIndex(indexTable).addTo(this)
                }
            }
        }

        SpaceItemFooterEpoxy.id("footer").skipPagingIndex(indexTable).addTo(this)
        // Assigned only after all models are added, so getPagingIndexOf answers from the previous
        // build until this line runs.
        itemMapping = indexTable.table
    }

    class CompetitionListControllerFactory(
        private val onOddsClick: (OddsClickData) -> Unit,
        private val onEmptyMarketClick: (Long) -> Unit,
        private val onCardClick: (Long) -> Unit,
        private val onSuspendedOddsClick: () -> Unit
    ) {
        /**
         * Each call returns a new controller wired to the same four callbacks.
         */
        fun createController(): CompetitionListController =
            CompetitionListController(onOddsClick, onEmptyMarketClick, onCardClick, onSuspendedOddsClick)
    }
}
