package com.jaldavex.feature.galsavex.ui.single

import app.bet.types.UserSource
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import java.math.BigDecimal

/**
 * Sealed, so a when over these actions must cover every subtype before it compiles.
 */
sealed interface GalsaVexSingleAction {

    data class AttachCustomKeyboard(val view: StakeFieldView) : GalsaVexSingleAction

    data class Delete(val id: String, val unselectedBetActionType: UserSource) : GalsaVexSingleAction

    data class StakeChange(val id: String, val stake: BigDecimal) : GalsaVexSingleAction

    data class SwitchChange(val checked: Boolean) : GalsaVexSingleAction

    data class AcceptSuggestedBet(val selectionId: String) : GalsaVexSingleAction

    /**
     * Data objects are single shared instances, so they are compared by identity and printed by
     * name.
     */
    data object Bet : GalsaVexSingleAction

    data object TaxIconClick : GalsaVexSingleAction

    data object HideSuggestedBets : GalsaVexSingleAction

    // Sent by the single-slip screen (GalsaVexSingleComponent): swipe removal, card focus, the
    // card banner and the footer.
    data class RemoveSelection(val id: String, val unselectedBetActionType: UserSource) : GalsaVexSingleAction

    data object StakeFocused : GalsaVexSingleAction

    data class LinkClicked(val url: String) : GalsaVexSingleAction

    data object CloseBanner : GalsaVexSingleAction

    data object Validate : GalsaVexSingleAction

    data class OptionToggled(val checked: Boolean) : GalsaVexSingleAction

    data object InfoClicked : GalsaVexSingleAction
}
