/*
 * Emits the winning feature's events through AnalyticsTracker: per-bet progress, an overall recap
 * and a share call to action. Each is built as a named Event with a parameter map whose names
 * match WinningEventMappings.
 */
package app.winning.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event

class WinningAnalytics(
    baseAnalyticsManager: AnalyticsManager
) : AnalyticsTracker(baseAnalyticsManager) {

    /**
     * betIdentifier goes out under the key bet_id, while the two Ints are kept under their own
     * snake_case keys.
     */
    fun trackWinningProgress(numberOfBet: Int, progressBet: Int, betIdentifier: String) =
        trackEvent(
            Event(
                name = "winning_progress",
                params = mapOf(
                    "number_of_bet" to numberOfBet,
                    "progress_bet" to progressBet,
                    "bet_id" to betIdentifier,
                )
            )
        )

    /**
     * amountWin stays a Double in the map, for example 12.5 with numberOfBet 3.
     */
    fun trackWinningRecap(amountWin: Double, numberOfBet: Int) =
        trackEvent(
            Event(
                name = "winning_recap",
                params = mapOf(
                    "amount_win" to amountWin,
                    "number_of_bet" to numberOfBet,
                )
            )
        )

    /**
     * This event carries the same amount and count as the recap plus a fixed type of "cta", so
     * both events can be read with the same figures.
     */
    fun trackPostdigestShare(amountWin: Double, numberOfBet: Int) =
        trackEvent(
            Event(
                name = "postdigest_share",
                params = mapOf(
                    "type" to "cta",
                    "amount_win" to amountWin,
                    "number_of_bet" to numberOfBet,
                )
            )
        )

    companion object
}
