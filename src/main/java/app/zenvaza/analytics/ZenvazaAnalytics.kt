/*
 * Records analytics for the Zenvaza feature. UI actions and errors become named events, each with
 * a fixed property map, passed to the inherited trackEvent. Bet attempts, acceptances and
 * completions are handed to the injected bet-slip tracker with Zenvaza-specific defaults. Apart
 * from that tracker, the class keeps no fields, so its methods can be called in any order.
 */
package app.zenvaza.analytics

import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import analytics6.Event
import app.bet.model.DorroTiaType
import app.jalvedor.analytics.JalvedorAnalytics
import com.jaldavex.galsavex.domain.models.Selection
import javax.inject.Inject

/**
 * Plain Zenvaza events go through trackEvent; bet attempts and acceptances are instead sent through
 * JalvedorAnalytics with isZenvazaMission set to true.
 */
class ZenvazaAnalytics
/**
 * baseAnalyticsManager goes only to the AnalyticsTracker superclass and is not stored here.
 */
@Inject
constructor(
    baseAnalyticsManager: AnalyticsManager,
    private val betSlipAnalyticsManager: JalvedorAnalytics
) : AnalyticsTracker(baseAnalyticsManager) {

    // Builds an event with no properties; used by the methods whose event carries only a name.
    private fun createEvent(eventName: String): Event {
        return Event(eventName)
    }

    fun trackAddZenvazaSelection() {
        trackEvent(createEvent("add_zenvaza_selection"))
    }

    // Ids that do not parse as Long are dropped by mapNotNull, e.g. ["12", "x"] reaches the
    // tracker as [12]. totalAmount is reported as the user balance and bonusAmount as the freebet
    // balance.
    fun trackBetAdded(
        bet: Selection,
        betIds: List<String>,
        amount: Double,
        totalAmount: Double,
        bonusAmount: Double,
    ) {
        // A Zenvaza bet holds exactly one selection, so it is reported as a single: SINGLE type,
        // multipleCount 1, and multiOdds equal to that selection's own odds.
        betSlipAnalyticsManager.trackBetAccepted(
            bets = listOf(bet),
            betIds = betIds.mapNotNull { it.toLongOrNull() },
            betType = DorroTiaType.SINGLE,
            userBalance = totalAmount,
            freebetBalance = bonusAmount,
            isEligibleMultiplus = false,
            isFreebet = false,
            systemType = null,
            stake = amount,
            selectionsCount = 1,
            isBetBuilderOnly = false,
            odds = bet.odds,
            isZenvaza = true,
        )
    }

    // Uses the same single-bet mapping as trackBetAdded, but for the attempt, so there are no bet
    // ids or selection count.
    fun trackSelectionBet(
        bet: Selection,
        amount: Double,
        totalAmount: Double,
        bonusAmount: Double,
    ) {
        betSlipAnalyticsManager.trackTryPlaceBet(
            bets = listOf(bet),
            betType = DorroTiaType.SINGLE,
            userBalance = totalAmount,
            freebetBalance = bonusAmount,
            isEligibleMultiplus = false,
            isFreebet = false,
            systemType = null,
            stake = amount,
            isBetBuilderOnly = false,
            odds = bet.odds,
            isZenvaza = true,
        )
    }

    // Completion is reported as a selection-changed event that marks the selection as selected,
    // with both balances passed as null.
    fun trackBetCompletion(
        betAmount: Double?,
        maxBetAmount: Double?,
        selection: Selection
    ) {
        betSlipAnalyticsManager.trackSelectionChanged(
            isSelected = true,
            userBalance = null,
            freebetBalance = null,
            selection = selection
        )
    }

    // Takes no arguments; both properties are fixed strings.
    fun trackInsufficientBalanceError() {
        trackEvent(
            Event(
                "error_displayed",
                mapOf(
                    "feature" to "Bet slip completion",
                    "type_of_error" to "insufficient balance",
                )
            )
        )
    }

    // The Boolean is sent as it is under go_to_deposit.
    fun trackDepositNecessaryError(goToDeposit: Boolean) {
        trackEvent(Event(
            "deposit_necessary_error_cta",
            mapOf("go_to_deposit" to goToDeposit)
        ))
    }

    fun trackEditZenvazaSelection() {
        trackEvent(createEvent("edit_zenvaza_selection"))
    }

    fun trackZenvazaErrorDisplayed() {
        trackEvent(createEvent("zenvaza_error_displayed"))
    }

    // message_action is the string "true", not a Boolean. The template name is a constant shared
    // with trackInappMessageDisplayed.
    fun trackInappMessageCta(challengeIdentifier: String) {
        trackEvent(
            Event(
                "inapp_message_cta",
                mapOf(
                    "message_concrete_mission_id" to challengeIdentifier,
                    "message_action" to "true",
                    "message_template_name" to "top_goalbooster_banner"
                )
            )
        )
    }

    // Sends the same keys as the CTA event, without message_action.
    fun trackInappMessageDisplayed(challengeIdentifier: String) {
        trackEvent(
            Event(
                "inapp_message_displayed",
                mapOf(
                    "message_concrete_mission_id" to challengeIdentifier,
                    "message_template_name" to "top_goalbooster_banner"
                )
            )
        )
    }

    // The id goes under challenge_id, while the in-app message events put the same kind of
    // identifier under message_concrete_mission_id.
    fun trackZenvazaOptinCta(challengeId: String) {
        trackEvent(Event(
            "zenvaza_optin_cta",
            mapOf("challenge_id" to challengeId)
        ))
    }

    fun trackPeriodZenvazaSelected() {
        trackEvent(createEvent("period_zenvaza_selected"))
    }

    fun trackPeriodZenvazaValidated() {
        trackEvent(createEvent("period_zenvaza_validated"))
    }

    // All three properties are constants, so every click sends an identical event.
    fun trackTooltipChallengeClicked(){
        trackEvent(Event("tooltip_challenge_clicked",
            mapOf("feature_name" to "zenvaza",
                "detail" to "zenvaza_rules",
                "display_format" to "fullscreen"
            )))
    }

    companion object ZenvazaAnalyticsCompanion

}
