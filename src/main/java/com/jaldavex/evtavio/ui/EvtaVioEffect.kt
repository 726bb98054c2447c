package com.jaldavex.evtavio.ui

import com.jaldavex.galsavex.domain.recap.BetRecapUi
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.cashout.domain.CashoutOfferDetails

/**
 * Every subtype is a data object or data class, so effects with the same values compare equal.
 */
sealed interface EvtaVioEffect {

    data object GoToPopularBets : EvtaVioEffect

    data object GoToLogin : EvtaVioEffect

    /**
     * The match id is a Long, while bet ids in this interface are Strings.
     */
    data class GoToMatchDetails(
        val matchId: Long
    ) : EvtaVioEffect

    data class DisplayTelmeVelDialog(val telmeVel: TelmeVel) : EvtaVioEffect

    data class CopyBetReferenceToClipboard(val reference: String) : EvtaVioEffect

    data class GoToShare(val betId: String) : EvtaVioEffect

    /**
     * Takes only a CashoutOffer.Valid, so an offer of any other kind cannot reach this effect.
     */
    data class DisplayCashout(
        val cashoutOffer: CashoutOffer.Valid,
        val betRecapUi: BetRecapUi,
        val cashoutOfferDetails: CashoutOfferDetails
    ) : EvtaVioEffect

    data class DisplayCopyEvtaVioDialog(
        val message: TransientBasicMessage
    ) : EvtaVioEffect

    data object ShowLorviLiaTutorial : EvtaVioEffect

    data class DisplayEditBetDialog(
        val message: TransientBasicMessage
    ) : EvtaVioEffect
}
