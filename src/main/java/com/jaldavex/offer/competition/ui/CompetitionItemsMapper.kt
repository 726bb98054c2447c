/*
 * Turns competition events into a flat list of section headers and event cards for display.
 * mapToItems splits the events into live ones and dated non-live ones, and groups the non-live
 * ones by a formatted relative date. It hands each group to createSection, which emits a Date
 * header followed by one Event item per card, each built by buildEventItem. An empty group yields
 * nothing, so no header appears without events, and the live section is always placed first.
 */
package com.jaldavex.offer.competition.ui

import android.content.Context
import betmode.BetMode
import app.betting.Selection2
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch
import com.jaldavex.sdk.extension.mapIndexedIsLast
import com.jaldavex.tactics.separators.SeparatorType
import app.eventcard.EventCardViewStateConverter
import app.ui.format.RelativeDateFormatter
import app.markets.CompetitionEvent
import resources.StringResources
import visibility.Visibility

/**
 * Transforms a [List] of [CompetitionEvent] into a [List] of [CompetitionListItem].
 */
class CompetitionItemsMapper(
    private val appContext: Context,
    private val eventCardViewStateConverter: EventCardViewStateConverter,
    private val eventDateFormatter: RelativeDateFormatter,
) {
    /**
     * Splits [cardEvents] into a live section and sections of upcoming events grouped by start date,
     * and transforms them into a [List] of [CompetitionListItem].
     */
    fun mapToItems(
        cardEvents: List<CompetitionEvent>,
        previousCardEvents: List<CompetitionEvent>?,
        toggledSelectionIds: List<String>,
        betMode: BetMode,
        selectionsFromEditBet: List<Selection2>
    ): List<CompetitionListItem> {
        val liveEvents = cardEvents.filter { it.isLive }
        // Non-live events without a date are dropped entirely, which is what the !! on the next
        // line relies on.
        val nonLiveEvents = cardEvents.filter { !it.isLive && it.scoreboard.event.date != null }

        // groupBy keeps keys in first-seen order, so date sections follow the order in which their
        // first event appears in cardEvents. Two events whose dates format to the same text share
        // one section.
        val nonLiveEventsByDate = nonLiveEvents.groupBy { eventDateFormatter.formatRelativeDate(it.scoreboard.event.date!!) }

        val liveMatchSection = createSection(
            liveEvents,
            appContext.getString(StringResources.liveSectionTitle),
            isLive = true,
            previousCardEvents,
            toggledSelectionIds,
            betMode,
            selectionsFromEditBet
        )
        // Every key comes from the map itself, so the lookup returns the grouped list and the
        // emptyList fallback is never taken.
        val notLiveMatchSections = nonLiveEventsByDate.flatMap { (date, _) ->
            createSection(
                nonLiveEventsByDate[date] ?: emptyList(),
                date,
                isLive = false,
                previousCardEvents,
                toggledSelectionIds,
                betMode,
                selectionsFromEditBet
            )
        }
        // Example: 2 live events plus 3 upcoming events split 2 and 1 across two dates give 3 live
        // items, then 3 and 2 items, 8 in total.
        return liveMatchSection + notLiveMatchSections
    }

    private fun createSection(
        events: List<CompetitionEvent>,
        title: String,
        isLive: Boolean,
        previousCardEvents: List<CompetitionEvent>?,
        toggledSelectionIds: List<String>,
        betMode: BetMode,
        selectionsFromEditBet: List<Selection2>
    ): List<CompetitionListItem> = if (events.isNotEmpty()) {
        // The isLast flag from mapIndexedIsLast reaches buildEventItem, where the final card of
        // each section gets no separator.
        listOf(CompetitionListItem.Date(title, isLive)) +
            events.mapIndexedIsLast { isLast, cardEvent ->
                buildEventItem(
                    cardEvent = cardEvent,
                    previousCardEvents = previousCardEvents,
                    toggledSelectionIds = toggledSelectionIds,
                    betMode = betMode,
                    selectionsFromEditBet = selectionsFromEditBet,
                    isLive = isLive,
                    isLast = isLast
                )
            }
    } else {
        emptyList()
    }

    private fun buildEventItem(
        cardEvent: CompetitionEvent,
        previousCardEvents: List<CompetitionEvent>?,
        toggledSelectionIds: List<String>,
        betMode: BetMode,
        selectionsFromEditBet: List<Selection2>,
        isLive: Boolean,
        isLast: Boolean,
    ): CompetitionListItem.Event {
        // The result of hasSelectionForMatch for this event's id is applied as isDisabled to every
        // market's oddsSelection, so all markets of one event share the same flag.
        val editableCardEvent = cardEvent.copy(
            layout = cardEvent.layout.map { market ->
                market.copy(
                    oddsSelection = market.oddsSelection.copy(
                        isDisabled = betMode.hasSelectionForMatch(cardEvent.eventId.toString(), selectionsFromEditBet)
                    )
                )
            }
        )
        // The previous card with the same eventId is passed to the converter alongside the new
        // one. It is null when there is no previous list or no match.
        val previous = previousCardEvents?.firstOrNull { it.eventId == editableCardEvent.eventId }
        val viewState = eventCardViewStateConverter.toEventCardViewState(
            editableCardEvent,
            previous,
            toggledSelectionIds,
            showPreMatchMarket = true,
            showPromoStream = false,
            showSurebetFilteredBadge = false
        )
        return CompetitionListItem.Event(
            viewState = viewState,
            separatorType = when {
                // Live sections get strong separators and upcoming sections soft ones between
                // cards, while the last card of a section gets Gone.
                !isLast && isLive -> Visibility.Visible(SeparatorType.STRONG)
                !isLast && !isLive -> Visibility.Visible(SeparatorType.SOFT)
                else -> Visibility.Gone
            }
        )
    }
}
