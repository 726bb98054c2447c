package com.jaldavex.feature.galsavex.ui

import app.bet.model.PlaceBetErrorCode
import app.bet.types.InteractionType
import app.jalvedor.state.GalsaVexTabItem
import app.betting.BetType2
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.galsavex.domain.recap.GalsaVexRecap

/**
 * Sealed, so every exhaustive `when` over these actions must list each case, and a new action will
 * not compile until it is handled there.
 */
sealed interface GalsaVexAction {

  data class OddsLocation(val position: androidx.compose.ui.unit.IntOffset) : GalsaVexAction

  data class AcceptSuggestedBet(val selectionId: String) : GalsaVexAction

  data class DisplayRecap(val betRecap: GalsaVexRecap) :
    GalsaVexAction

  /**
   * A null errorCode is accepted, so handlers must also cover a confirmation that carries no code.
   */
  data class ErrorConfirmed(val errorCode: PlaceBetErrorCode?) : GalsaVexAction

  data class TabClick(val tab: GalsaVexTabItem) : GalsaVexAction

  data class TaxIconClick(val cydeRioType: BetType2) : GalsaVexAction

  data class AttachKeyboard(
    val view: StakeFieldView,
    val betType: String
  ) : GalsaVexAction

  data object ClearFocus : GalsaVexAction

  data object BackPressed : GalsaVexAction

  data object ShareMySelections : GalsaVexAction

  /**
   * No range check is made here: a zero or negative count passes through unchanged.
   */
  data class HideBetRecap(val numberOfPlacedSelection: Int) : GalsaVexAction

  data object RefreshBalance : GalsaVexAction

  data object ShareRecap : GalsaVexAction

  data object ResetOpenGalsaVex : GalsaVexAction

  data object BetRecapKeepSelections : GalsaVexAction

  data class Close(
    val openType: InteractionType,
    val tabSelected: GalsaVexSelection
  ) : GalsaVexAction

  data class Open(
    val openType: InteractionType,
    val tabSelected: GalsaVexSelection,
  ) : GalsaVexAction

  data object BetRecapExpanded : GalsaVexAction

  data object ValidateBalanceErrorModal : GalsaVexAction

  data object ValidateAskDocumentModal : GalsaVexAction

  data object DismissBalanceErrorModal : GalsaVexAction

  data object DismissAskDocumentModal : GalsaVexAction

  /**
   * The star-projected list accepts any element type, so handlers read items as Any? and must
   * check their type before use.
   */
  data class SaveStakes(
    val stakes: List<*>,
    val betType: String
  ) : GalsaVexAction

  data class LockUi(val lock: Boolean) : GalsaVexAction

  data object BetRecapDismiss : GalsaVexAction

  data object HideKeyboardAndClearFocus : GalsaVexAction

  data object InvalidateFocus : GalsaVexAction

  data object ReOfferAccepted : GalsaVexAction

  data object ReOfferRefused : GalsaVexAction

  data object HideDialog : GalsaVexAction

  data object DissmisTaxModal : GalsaVexAction
}
