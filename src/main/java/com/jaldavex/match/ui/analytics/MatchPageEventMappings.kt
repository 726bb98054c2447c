/*
 * Registers, for Rox analytics, which Event names are forwarded and how each one is converted.
 * Every entry pairs a name with a function. The four camelCase names go to MatchPageEventMapper
 * for renaming, and the snake_case names pass through unchanged.
 */
package com.jaldavex.match.ui.analytics

import analytics6.Event
import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.RoxEvent

class MatchPageEventMappings : RoxAnalytics {

    /**
     * For example, trackCategory emits "matchPageCategory", which is routed to mapCategory and
     * becomes "match_page_category". An Event whose name is not listed has no transformer here.
     */
    private val mappings = listOf(
        EventTransformer("matchPageCategory", MatchPageEventMapper::mapCategory),
        EventTransformer("matchPageSubCategory", MatchPageEventMapper::mapSubCategory),
        EventTransformer("matchPageFilter", MatchPageEventMapper::mapFilter),
        EventTransformer("matchPageMarketLogos", MatchPageEventMapper::mapMarketLogos),

        EventTransformer("match_page_action", ::buildDefaultEvent),
        EventTransformer("stats_display", ::buildDefaultEvent),
        EventTransformer("match_page_displayed", ::buildDefaultEvent),
        EventTransformer("fullscreen_streaming_cta", ::buildDefaultEvent),
        EventTransformer("tooltip_market_type", ::buildDefaultEvent),
        EventTransformer("multichance_sheet_display", ::buildDefaultEvent),
        EventTransformer("bet_builder_cta", ::buildDefaultEvent),
        EventTransformer("multichance_cta", ::buildDefaultEvent)
    )

    private val additionalMappings = emptyList<EventTransformer>()

    /**
     * Reuses the incoming Event's name and params as they are, so the pass-through names must
     * already be in their final form.
     */
    private fun buildDefaultEvent(event: Event): RoxEvent {
        return RoxEvent(name = event.name, parameters = event.params)
    }

    override val events: List<EventTransformer> get() = mappings

    /**
     * This always returns an empty list, because additionalMappings is never filled.
     */
    fun additionalEventMappings(): List<EventTransformer> = additionalMappings
}
