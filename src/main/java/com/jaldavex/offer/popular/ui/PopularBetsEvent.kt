/*
 * One-shot navigation and dialog requests sent from the popular bets screen to its host; data
 * classes carry the ids, links or URLs a destination needs, and objects carry nothing.
 */
package com.jaldavex.offer.popular.ui

sealed class PopularBetsEvent {
    data class GoToMatchDetails(val eventId: Long, val competitionId: Long) : PopularBetsEvent()
    data class GoToMyTeam(val myTeamId: Long) : PopularBetsEvent()
    /**
     * When sourceName is present, the host forwards it as the deeplink's "source" parameter.
     */
    data class GoToDeeplink(val deeplink: String, val sourceName: String? = null) : PopularBetsEvent()
    data class GoToBannerTooltip(val tooltipUrl: String) : PopularBetsEvent()
    data object GoToRegister : PopularBetsEvent()
    data object GoToTutorialFirstBetPopIn : PopularBetsEvent()
    data object GoToDeposit : PopularBetsEvent()
    data object GoToNoTaxBannerTooltipDialog : PopularBetsEvent()
    data object GoToBonusBannerTooltip : PopularBetsEvent()
    data object DisplaySuspendedOddsTooltip : PopularBetsEvent()
    data object GoToMissions : PopularBetsEvent()

}
