/*
 * Turns domain re-offer data into the dialog's view state by formatting odds and amounts into
 * display strings and choosing a title by change type.
 */
package com.jaldavex.galsavex.feature.reoffer

import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.sdk.extension.replaceSpacesWithNbsp
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import app.bet.model.OddsChangeType
import app.providers2.StringResolver
import resources.StringIds

class ReOfferViewStateMapper(
    private val resourceProvider: StringResolver,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Only the text fields, isFreebet and title are filled, and every other flag keeps its
     * ReOfferViewState default. New odds use boostedOdds when it is non-null. Old winnings use the
     * with-bonus amount and new winnings use the plain one. Spaces in amounts become non-breaking,
     * so a figure such as a grouped thousand stays on one line.
     */
    fun map(
        reofferData: ReOfferData,
    ) = ReOfferViewState(
        oldOdds = OddsFormatter.formatOdds(reofferData.oldOdds),
        oldPotentialWinnings = currencyFormatter.formatDecimal(AmountFormat.AUTO, reofferData.oldPotentialWinningsWithBonus)
            .replaceSpacesWithNbsp(),
        newOdds = OddsFormatter.formatOdds(reofferData.boostedOdds ?: reofferData.newOdds),
        potentialWinnings = currencyFormatter.formatDecimal(AmountFormat.AUTO, reofferData.newPotentialWinnings)
            .replaceSpacesWithNbsp(),
        stakeValue = currencyFormatter.formatDecimal(AmountFormat.AUTO, reofferData.stake)
            .replaceSpacesWithNbsp(),
        isFreebet = reofferData.isFreebet,
        title = resourceProvider.getString(
            if (reofferData.type == OddsChangeType.ODDS_CHANGED) {
                // Only ODDS_CHANGED gets this title; any other change type falls through to the
                // general re-offer title.
                StringIds.reoffer_odds_changed_title
            } else {
                StringIds.reoffer_title
            },
        ),
    )
}
