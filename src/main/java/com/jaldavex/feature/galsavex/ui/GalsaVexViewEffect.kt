package com.jaldavex.feature.galsavex.ui

import androidx.annotation.DrawableRes

/**
 * One-shot effects of the slip. Each screen that hosts the slip (main, my team, bets, combined
 * selections) handles the effects it knows and ignores the others.
 */
sealed interface GalsaVexViewEffect {

    data object NavigateToLogin : GalsaVexViewEffect

    data object OpenDeposit : GalsaVexViewEffect

    data class OpenBetRecap(val betId: String) : GalsaVexViewEffect

    data class ShowSnackbar(
        val message: String,
        val type: Int,
        val text: String,
        @DrawableRes val iconDrawable: Int
    ) : GalsaVexViewEffect

    data class ShareBet(
        val title: String,
        val text: String,
        val betIds: List<String>
    ) : GalsaVexViewEffect

    data object OpenIdentityVerification : GalsaVexViewEffect

    data object CollapseGalsaVex : GalsaVexViewEffect

    data object OpenResponsibleGaming : GalsaVexViewEffect

    data object OpenBetHistory : GalsaVexViewEffect

    data object OpenGalsaVexDetails : GalsaVexViewEffect

    data object OpenGalsaVexTab : GalsaVexViewEffect

    data object OpenGalsaVexSettings : GalsaVexViewEffect

    data class ShareText(val title: String, val text: String) : GalsaVexViewEffect

    data object NoOp : GalsaVexViewEffect

    data class ShowBetRecap(val bets: List<String>) : GalsaVexViewEffect

    data object Initialize : GalsaVexViewEffect

    data object Close : GalsaVexViewEffect

    data class Share(val title: String, val text: String) : GalsaVexViewEffect

    data object NavigateToEvtaVio : GalsaVexViewEffect

    data object NavigateToHistory : GalsaVexViewEffect

    data object NavigateToSettings : GalsaVexViewEffect

    data object ValidateActivity : GalsaVexViewEffect

    data class Bet(val bet: String) : GalsaVexViewEffect

    data object Notify : GalsaVexViewEffect

    data class Snackbar(val message: String, val duration: Int) : GalsaVexViewEffect

    data object Reset : GalsaVexViewEffect
}
