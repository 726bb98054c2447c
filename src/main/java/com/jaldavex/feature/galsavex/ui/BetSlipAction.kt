/*
 * Every UI event the betting slip sends to its view model through sendAction. Data classes carry a
 * payload, such as a position, a code, a tab or a count. Data objects are payload-free singletons,
 * so they compare equal wherever they are created. A when over BetSlipAction can be checked for
 * exhaustiveness because the interface is sealed.
 */
package com.jaldavex.feature.galsavex.ui

import app.bet.model.PlaceBetErrorCode
import app.bet.types.InteractionType
import app.jalvedor.state.BetSlipTabItem
import app.betting.BetType2
import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView
import com.jaldavex.galsavex.domain.recap.BetSlipRecap

sealed interface BetSlipAction {

  /**
   * BetSlipScreen sends this from the sheet content's oddsValuePositionCallback, carrying the
   * offset that callback reports.
   */
  data class OddsLocation(val position: androidx.compose.ui.unit.IntOffset) : BetSlipAction

  data class AcceptSuggestedBet(val selectionId: String) : BetSlipAction

  data class DisplayRecap(val betRecap: BetSlipRecap) :
    BetSlipAction

  /**
   * The code of the generic error dialog, which may be null. BetSlipScreen sends this when that
   * dialog's up button is clicked.
   */
  data class ErrorConfirmed(val errorCode: PlaceBetErrorCode?) : BetSlipAction

  data class TabClick(val tab: BetSlipTabItem) : BetSlipAction

  data class TaxIconClick(val taxDetailsType: BetType2) : BetSlipAction

  data class AttachKeyboard(
    val view: StakeFieldView,
    val betType: String
  ) : BetSlipAction

  data object ClearFocus : BetSlipAction

  data object BackPressed : BetSlipAction

  data object ShareMySelections : BetSlipAction

  /**
   * Holds the number that the recap view passes to its onHidden callback.
   */
  data class HideBetRecap(val numberOfPlacedSelection: Int) : BetSlipAction

  data object RefreshBalance : BetSlipAction

  data object ShareRecap : BetSlipAction

  /**
   * BetSlipScreen sends this right after expanding the sheet for a true openBetSlip, so that each
   * open request is handled once.
   */
  data object ResetOpenBetSlip : BetSlipAction

  data object BetRecapKeepSelections : BetSlipAction

  data class Close(
    val openType: InteractionType,
    val tabSelected: BetSlipSelection
  ) : BetSlipAction

  data class Open(
    val openType: InteractionType,
    val tabSelected: BetSlipSelection,
  ) : BetSlipAction

  data object BetRecapExpanded : BetSlipAction

  data object ValidateBalanceErrorModal : BetSlipAction

  data object ValidateAskDocumentModal : BetSlipAction

  data object DismissBalanceErrorModal : BetSlipAction

  data object DismissAskDocumentModal : BetSlipAction

  /**
   * The stakes list has no element type, so a handler must cast its items.
   */
  data class SaveStakes(
    val stakes: List<*>,
    val betType: String
  ) : BetSlipAction

  data class LockUi(val lock: Boolean) : BetSlipAction

  data object BetRecapDismiss : BetSlipAction

  data object HideKeyboardAndClearFocus : BetSlipAction

  data object InvalidateFocus : BetSlipAction

  data object ReOfferAccepted : BetSlipAction

  data object ReOfferRefused : BetSlipAction

  data object HideDialog : BetSlipAction

  data object DissmisTaxModal : BetSlipAction
}
