/*
 * Maps user actions on placed bets to analytics events sent through AnalyticsTracker. Most methods
 * send one named event with a fixed parameter or a screen-name parameter, while trackSportBet and
 * trackBetEvent report screen openings instead. trackBrisaVanCta builds a mutable map because its
 * selections and token parameters are optional. The event names and keys live in the private
 * companion object.
 */
package mybet.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsSection
import analytics6.AnalyticsTracker
import analytics6.Event
import app.bet.types.AnalyticsEvent
import events.CopyBetEvent
import events.MyBetShareEvent
import events.ReplacePopupCta
import events.ShareFilterEvent
import events.SportBetEvent

class MyBetAnalytics(baseAnalyticsManager: AnalyticsManager) : AnalyticsTracker(baseAnalyticsManager) {

    fun trackBetCancellation(betId: String) {
        trackEvent(Event(name = EVENT_CANCEL_BET, params = mapOf(KEY_BET_ID to betId)))
    }

    fun trackCopyBet(event: CopyBetEvent) {
        trackEvent(Event(name = EVENT_COPY_BET, params = mapOf(KEY_SCREEN_NAME to event.screenName)))
    }

    fun trackReplacePopupDisplayed() {
        trackEvent(Event(name = EVENT_REPLACE_POPUP_DISPLAYED))
    }

    fun trackReplacePopupCta(cta: ReplacePopupCta) {
        // The when covers every ReplacePopupCta case without an else, so adding a case to that
        // type stops this compiling until a string is given for it.
        val ctaString = when (cta) {
            ReplacePopupCta.KEEP -> "keep"
            ReplacePopupCta.CHANGE -> "change"
        }

        trackEvent(Event(name = EVENT_REPLACE_POPUP_CTA, params = mapOf(KEY_CTA to ctaString)))
    }

    fun trackEditBetCta() {
        trackEvent(Event(name = EVENT_EDIT_BET_CTA))
    }

    fun trackShareFilter(event: ShareFilterEvent) {
        // This method and trackShareScreenshot both send the value "screenshot", but under
        // different event names: mybet_share_filter and mybet_share.
        trackEvent(Event(EVENT_SHARE_FILTER, mapOf(KEY_VALUE to "screenshot", KEY_SCREEN_NAME to event.screenName)))
    }

    fun trackSportBet(event: SportBetEvent) {
        // Reports a screen opening tagged with the SPORT section rather than sending a custom
        // event.
        trackOpenScreenAndSubUniverse(event.screenName, AnalyticsSection.SPORT)
    }

    fun trackBetEvent(event: MyBetShareEvent) {
        trackOpenScreen(event.screenName)
    }

    fun trackShareCta(event: MyBetShareEvent) {
        // Shares the mybet_share event with trackShareScreenshot; the two differ only in the value
        // "cta" versus "screenshot".
        trackEvent(Event(EVENT_MY_BET_SHARE, mapOf(KEY_VALUE to "cta", KEY_SCREEN_NAME to event.screenName)))
    }

    fun trackBrisaVanCta(event: AnalyticsEvent, selections: List<*>?, token: String?) {
        // The map is typed Any because selections goes in as a list rather than a string. The
        // three fixed keys take the .value of the event's mediaType, contentType and shareSource.
        trackEvent(
            Event(
                name = EVENT_SHARE_MY_BET_CTA,
                params = mutableMapOf<String, Any>(
                    KEY_SHARE_VALUE to event.mediaType.value,
                    KEY_TYPE to event.contentType.value,
                    KEY_FROM to event.shareSource.value
                ).apply {
                    // Selections and token are only sent when available
                    selections?.let { put(KEY_SELECTIONS, it) }
                    token?.let { put(KEY_TOKEN, it) }
                }
            )
        )
    }

    fun trackShareScreenshot(event: MyBetShareEvent) {
        trackEvent(Event(EVENT_MY_BET_SHARE, mapOf(KEY_VALUE to "screenshot", KEY_SCREEN_NAME to event.screenName)))
    }

    private companion object {
        const val EVENT_MY_BET_SHARE = "mybet_share"
        const val KEY_VALUE = "value"
        const val KEY_SCREEN_NAME = "screenName"

        const val EVENT_CANCEL_BET = "cancel_bet_cta"
        const val KEY_BET_ID = "bet_id"

        const val EVENT_COPY_BET = "copy_mybet_cta"

        const val EVENT_REPLACE_POPUP_DISPLAYED = "replace_popup_displayed"

        const val EVENT_REPLACE_POPUP_CTA = "replace_popup_cta"
        const val KEY_CTA = "cta"

        const val EVENT_EDIT_BET_CTA = "edit_bet_cta"

        const val EVENT_SHARE_FILTER = "mybet_share_filter"

        const val EVENT_SHARE_MY_BET_CTA = "BrisaVanCta"
        const val KEY_SHARE_VALUE = "BrisaVanCtaValue"
        const val KEY_TYPE = "BrisaVanCtaType"
        const val KEY_FROM = "BrisaVanCtaFrom"
        const val KEY_TOKEN = "BrisaVanCtaToken"
        const val KEY_SELECTIONS = "BrisaVanCtaSelections"
    }
}
