/*
 * Defines the closed set of one-off events a match page can emit. They cover the loading, error,
 * content and dismiss states of the bet builder, market selector and multi-chance scorer, as well
 * as navigation, scrolling and tooltips.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.match.ui.market.selector.MarketGroupSelectorContainer
import app.message.transientmessage.TransientAppMessage

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so every exhaustive `when` must
 * handle any new subtype. Object subtypes carry no data, and data class subtypes compare equal
 * when all their fields match.
 */
sealed class MatchPageUiEvent {
    object DismissBetBuilder : MatchPageUiEvent()
    object DisplayBetBuilderLoading : MatchPageUiEvent()
    data class DisplayBetBuilderErrorTooltip(val transientAppMessage: TransientAppMessage) : MatchPageUiEvent()
    data class DisplayBetBuilder(val eventId: Long) : MatchPageUiEvent()
    data class DisplayMarketDescriptionTooltip(
        val title: String,
        val content: String,
    ) : MatchPageUiEvent()

    data class DisplayMarketSelector(
        val market: MarketGroupSelectorContainer,
        val marketSelectedId: Long,
    ) : MatchPageUiEvent()

    object DisplayMarketSelectorLoading : MatchPageUiEvent()
    object DisplayMarketSelectorError : MatchPageUiEvent()
    object DisplayMarketSelectorEmpty : MatchPageUiEvent()
    object DismissMarketSelector : MatchPageUiEvent()

    data class GoToCompetition(
        val competitionId: Long
    ) : MatchPageUiEvent()

    /**
     * Carries a position index as Int, not an id, so it only has meaning against the list the
     * receiver is currently showing.
     */
    data class ScrollToSubCategory(val subCategoryIndex: Int) : MatchPageUiEvent()
    data class DisplayMultiChanceScorerBottomSheet(
        val marketId: Long,
        val marketName: String,
        val countPlayersToSelect: Int
    ) : MatchPageUiEvent()

    data class DisplayMultiChanceScorerErrorTooltip(val message: TransientBasicMessage) : MatchPageUiEvent()

    object DisplayMultiChanceScorerLoading : MatchPageUiEvent()

    object DismissMultiChanceScorerBottomSheet : MatchPageUiEvent()

    data class UpdateMultiChanceScorer(val marketId: Long) : MatchPageUiEvent()
    object ScrollToTop : MatchPageUiEvent()
    object DisplayCashoutTooltip : MatchPageUiEvent()
    object DisplayMultiplusTooltip : MatchPageUiEvent()
    object DisplayInformationTooltip : MatchPageUiEvent()
}
