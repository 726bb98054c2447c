/*
 * Turns bet amounts and tax text into view states for the bet confirmation screen and for stake
 * choices. Amount formatting is handed to the injected AmountStateFactory, while fixed strings
 * come from app resources through the Context. The methods keep no state between calls, so they
 * can be called in any order.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationPlacedBetViewState
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationSpecs
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationType
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import resources.R
import state.LegacyVisibilityState
import state.StringResource
import visibility.Visibility

class ZenvazaBetConfirmationMapper(
    private val appContext: Context,
    private val zenvazaChallengeAmountConverter: AmountStateFactory
) {
    /**
     * Visible only when the tax text has a non-whitespace character, so " " gives a hidden state;
     * the same text fills the warning string's single argument.
     */
    fun buildWinningTaxWarning(taxOnWinnings: String) = LegacyVisibilityState(
        visible = taxOnWinnings.isNotBlank(),
        data = StringResource.Singular(R.string.bets_sankadodois_tax_warning, listOf(taxOnWinnings))
    )

    /**
     * Always returns Visible; the tax line inside follows the same blank-check rule as
     * buildWinningTaxWarning, so a blank tax hides only that line and not the whole confirmation.
     * The winning amount is drawn with a stroke.
     */
    fun buildConfirmationState(
        potentialWinning: Double,
        potentialWinningTax: String
    ): Visibility<ConfirmationViewState> = Visibility.Visible(
        ConfirmationViewState(
            specs =
                ConfirmationSpecs(
                    type = ConfirmationType.BET_PLACEMENT
                ),
            confirmationTitleFirstLine = R.string.bets_sankadodois_confirmation_good_luck,
            confirmationTitleSecondLine = R.string.bets_sankadodois_confirmation_win_title,
            confirmationPlacedBetViewState = ConfirmationPlacedBetViewState(
                placedBetText = appContext.getString(R.string.bets_sankadodois_confirmation_win),
                potentialWinningViewState = zenvazaChallengeAmountConverter.createAmountState(
                    amount = potentialWinning,
                    isStroke = true
                ),
                potentialWinningTaxText =
                    LegacyVisibilityState(
                        visible = potentialWinningTax.isNotBlank(),
                        data = StringResource.Singular(
                            R.string.bets_sankadodois_tax_warning,
                            listOf(potentialWinningTax)
                        )
                    )
            )
        )
    )


    /**
     * Converts each number to Double twice, once for the stroke-free display state and once as the
     * raw stake value, keeping input order; an empty list gives an empty list.
     */
    fun mapBetStates(zenvazaBetStateList: List<Number>): List<BetStakeState> {
        return zenvazaBetStateList.map {
            BetStakeState(
                zenvazaChallengeAmountConverter.createAmountWithoutStroke(it.toDouble()), it.toDouble()
            )
        }
    }

}
