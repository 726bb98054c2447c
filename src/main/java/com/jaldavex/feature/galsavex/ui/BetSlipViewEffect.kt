/*
 * Lists the one-shot events the slip's view model hands to the screens hosting the slip, apart
 * from its view state. Objects carry nothing, while data classes carry what the screen needs and
 * compare by value.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.annotation.DrawableRes

/**
 * One-shot effects of the slip. Each screen that hosts the slip (main, my team, bets, combined
 * selections) handles the effects it knows and ignores the others.
 */
sealed interface BetSlipViewEffect {

    /**
     * Sent when a logged-out user tries to bet, and after a WRONG_USER or SECOND_LOGIN error is
     * confirmed.
     */
    data object NavigateToLogin : BetSlipViewEffect

    /**
     * Sent after the balance modal is validated, or after a USER_BALANCE_TOO_LOW error is
     * confirmed.
     */
    data object OpenDeposit : BetSlipViewEffect

    data class OpenBetRecap(val betId: String) : BetSlipViewEffect

    data class ShowSnackbar(
        val message: String,
        val type: Int,
        val text: String,
        @DrawableRes val iconDrawable: Int
    ) : BetSlipViewEffect

    data class ShareBet(
        val title: String,
        val text: String,
        val betIds: List<String>
    ) : BetSlipViewEffect

    /**
     * Sent after the document modal is validated, once that modal has been hidden.
     */
    data object OpenIdentityVerification : BetSlipViewEffect

    data object CollapseBetSlip : BetSlipViewEffect

    /**
     * Sent after the limits modal is validated, or after any of the limit error codes is
     * confirmed.
     */
    data object OpenResponsibleGaming : BetSlipViewEffect

    data object OpenBetHistory : BetSlipViewEffect

    data object OpenBetSlipDetails : BetSlipViewEffect

    data object OpenBetSlipTab : BetSlipViewEffect

    data object OpenBetSlipSettings : BetSlipViewEffect

    data class ShareText(val title: String, val text: String) : BetSlipViewEffect

    data object NoOp : BetSlipViewEffect

    data class ShowBetRecap(val bets: List<String>) : BetSlipViewEffect

    data object Initialize : BetSlipViewEffect

    data object Close : BetSlipViewEffect

    data class Share(val title: String, val text: String) : BetSlipViewEffect

    data object NavigateToMyBets : BetSlipViewEffect

    data object NavigateToHistory : BetSlipViewEffect

    data object NavigateToSettings : BetSlipViewEffect

    data object ValidateActivity : BetSlipViewEffect

    data class Bet(val bet: String) : BetSlipViewEffect

    data object Notify : BetSlipViewEffect

    data class Snackbar(val message: String, val duration: Int) : BetSlipViewEffect

    data object Reset : BetSlipViewEffect
}
