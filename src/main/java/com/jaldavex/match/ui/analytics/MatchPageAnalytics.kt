/*
 * Builds analytics events for match page interactions and passes each one to the inherited
 * trackEvent. Some methods assemble an Event by hand from a name and a parameter map. Others
 * convert a typed event object through a toEvent-style extension. The hand-built names and
 * parameter keys, such as "matchPageCategory" with "categoryId" and "sportId", are the same
 * strings that MatchPageEventMappings matches and MatchPageEventMapper reads, so renaming one side
 * breaks the mapping. trackContentView is the only method that reports twice: first a screen open,
 * then a "contentView" event.
 */
package com.jaldavex.match.ui.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsSection
import analytics6.AnalyticsTracker
import analytics6.Event
import analytics5.MarketTooltipOpenEvent
import analytics5.MatchPageActionEvent
import analytics5.MatchPageDisplayedEvent
import analytics5.MatchPageOpenedEvent
import analytics5.MultiChanceCtaEvent
import analytics5.MatchDefaults
import analytics5.toEvent
import matchevents.StatsDisplayEvent
import matchevents.toEvent
import match.header.MarketLogoKind

class MatchPageAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackMatchPageOpened() = trackEvent(MatchPageOpenedEvent.toEvent())

    /**
     * The when is used as an expression, so it must cover every MarketLogoKind value. Its string
     * is stored under "LogoKind", which mapMarketLogos copies to logo_kind.
     */
    fun trackMarketLogos(marketLogo: MarketLogoKind) {
        trackEvent(
            Event(
                "matchPageMarketLogos",
                mapOf(
                    "LogoKind" to when (marketLogo) {
                        MarketLogoKind.CASHOUT -> "cashout"
                        MarketLogoKind.MULTIPLUS -> "multiplus"
                    }
                )
            )
        )
    }

    /**
     * Null ids are not dropped. They go into the map as null values, and mapCategory passes them
     * on as null category_id and sport_id.
     */
    fun trackCategory(categoryId: String?, sportId: String?) {
        trackEvent(
            Event(
                "matchPageCategory",
                mapOf(
                    "categoryId" to categoryId,
                    "sportId" to sportId
                )
            )
        )
    }

    fun trackContentView(
        screenName: String,
        sportName: String,
        competitionName: String,
        event: String?,
        eventId: Long,
        daysBeforeEvent: Long,
        betSlipSelectionsCount: Int? = null
    ) {
        // This map goes only to the screen-open call. "event" and the selection count are added
        // only when they are non-null. For example, a null event with a count of 3 gives six
        // entries: sport, competition, eventId, userIdNeeded, daysBeforeEvent and
        // betting_slip_selections_count.
        val welcomeUpSellParams = HashMap<String, String>()
        welcomeUpSellParams["sport"] = sportName
        welcomeUpSellParams["competition"] = competitionName
        welcomeUpSellParams["eventId"] = eventId.toString()
        event?.let { welcomeUpSellParams["event"] = event }
        welcomeUpSellParams["userIdNeeded"] = "true"
        welcomeUpSellParams["daysBeforeEvent"] = daysBeforeEvent.toString()
        betSlipSelectionsCount?.let {
            welcomeUpSellParams["betting_slip_selections_count"] = betSlipSelectionsCount.toString()
        }
        trackOpenScreenAndSubUniverse(
            screenName,
            AnalyticsSection.SPORT, welcomeUpSellParams
        )
        // This is a separate, smaller map, so the contentView event carries only sport,
        // competition and eventId, and none of the upsell keys. It is sent after the screen-open
        // call.
        val contentViewParams = HashMap<String, String>()
        contentViewParams["sport"] = sportName
        contentViewParams["competition"] = competitionName
        contentViewParams["eventId"] = eventId.toString()
        trackEvent(Event("contentView", contentViewParams))
    }

    fun trackMatchPageAction(matchPageActionEvent: MatchPageActionEvent) =
        trackEvent(matchPageActionEvent.toEvent())

    fun trackMatchPageDisplayed(matchPageDisplayedEvent: MatchPageDisplayedEvent) =
        trackEvent(matchPageDisplayedEvent.toEvent())

    fun trackSubCategory(
        categoryId: String?,
        subCategoryId: String?,
        indexSubCategory: Int?,
        sportId: String?
    ) {
        // indexSubCategory stays an Int? rather than a string, and mapSubCategory forwards it
        // unchanged as index_sub_category.
        trackEvent(
            Event(
                "matchPageSubCategory",
                mapOf(
                    "categoryId" to categoryId,
                    "indexSubCategory" to indexSubCategory,
                    "subCategoryId" to subCategoryId,
                    "sportId" to sportId
                )
            )
        )
    }

    fun trackMultiChanceCta(multiChanceCtaEvent: MultiChanceCtaEvent) =
        trackEvent(multiChanceCtaEvent.toAnalyticsEvent())

    fun trackMultiChanceSheetDisplay() = trackEvent(MatchDefaults.instance.toEvent())

    fun trackMarketTooltipOpen(marketTooltipOpenEvent: MarketTooltipOpenEvent) =
        trackEvent(marketTooltipOpenEvent.toEvent())

    fun trackStatsDisplay() = trackEvent(StatsDisplayEvent.toEvent())

    companion object
}
