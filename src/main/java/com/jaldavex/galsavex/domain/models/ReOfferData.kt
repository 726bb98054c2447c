package com.jaldavex.galsavex.domain.models

import android.os.Parcelable
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import com.jaldavex.sdk.extension.zeroDefault
import kotlinx.parcelize.Parcelize
import app.bet.model.OddsChangeType
import java.math.BigDecimal

/**
 * Parcelize requires every property type, including Selection, Bet and BetSlipRecap, to be
 * parcelable.
 */
@Parcelize
data class ReOfferData(
    val type: OddsChangeType,
    val stake: BigDecimal,
    val newOdds: BigDecimal,
    val oldOdds: BigDecimal,
    val newPotentialWinnings: BigDecimal,
    val oldPotentialWinningsWithBonus: BigDecimal,
    val isFreebet: Boolean,
    val selectionInError: Selection,
    val reOfferRequest: Bet? = null,
    val oldSelection: Selection? = null,
    val newPotentialWinningsWithBonus: BigDecimal = zeroDefault,
    val boostedOdds: BigDecimal? = null,
    val betRecap: BetSlipRecap? = null
) : Parcelable {
    // Bonus winnings apply only to non-freebet stakes with a positive bonus amount
    val potentialWinnings: BigDecimal
        get() = if (!isFreebet && newPotentialWinningsWithBonus > zeroDefault) {
            newPotentialWinningsWithBonus
        } else {
            // Also reached when the bonus field keeps its zeroDefault default, so callers omitting
            // it get newPotentialWinnings.
            newPotentialWinnings
        }
}
