/*
 * Actions that the single bet slip UI sends to one handler: data classes carry a card or selection
 * id plus a value, and data objects are plain taps with no payload.
 */
package com.jaldavex.feature.galsavex.ui.single

import app.bet.types.UserSource
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import java.math.BigDecimal

sealed interface BetSlipSingleAction {

    /**
     * Carries the stake field view itself rather than a value, so the handler receives the live
     * view instance.
     */
    data class AttachCustomKeyboard(val view: StakeFieldView) : BetSlipSingleAction

    /**
     * Sent by the card's close button with UserSource.USER; swipe removal uses RemoveSelection
     * with USER_SWIPE instead.
     */
    data class Delete(val id: String, val unselectedBetActionType: UserSource) : BetSlipSingleAction

    data class StakeChange(val id: String, val stake: BigDecimal) : BetSlipSingleAction

    data class SwitchChange(val checked: Boolean) : BetSlipSingleAction

    data class AcceptSuggestedBet(val selectionId: String) : BetSlipSingleAction

    data object Bet : BetSlipSingleAction

    data object TaxIconClick : BetSlipSingleAction

    data object HideSuggestedBets : BetSlipSingleAction

    // Sent by the single-slip screen (BetSlipSingleComponent): swipe removal, card focus, the
    // card banner and the footer.
    data class RemoveSelection(val id: String, val unselectedBetActionType: UserSource) : BetSlipSingleAction

    data object StakeFocused : BetSlipSingleAction

    data class LinkClicked(val url: String) : BetSlipSingleAction

    data object CloseBanner : BetSlipSingleAction

    data object Validate : BetSlipSingleAction

    data class OptionToggled(val checked: Boolean) : BetSlipSingleAction

    data object InfoClicked : BetSlipSingleAction
}
