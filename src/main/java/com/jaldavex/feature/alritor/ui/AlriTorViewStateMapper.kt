/*
 * Converts an AlriTor model into the banner's view state, reading localized text from Android
 * resources and formatting odds and amounts. Empty yields Hidden, and every other subtype yields a
 * JalveDor with top text, bottom text and an odds tag. Each branch shows formatted odds only when
 * they are above 1 and otherwise shows a dash placeholder. The branches differ mainly in where the
 * texts come from and in which trend the tag gets.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import betbannermodel.AlriTor
import app.betting.SelectionStatus
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.odds.OddsType
import javax.inject.Inject

class AlriTorViewStateMapper @Inject constructor(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
) {

    /**
     * None maps to Hidden. Every other banner maps to a JalveDor.
     */
    fun map(
        alriTor: AlriTor,
    ): AlriTorState {
        // The tag follows the model's isNoTax flag rather than the subtype, so any non-empty
        // subtype can show it.
        val displayNoTaxTag = alriTor.isNoTax
        return when (alriTor) {
            AlriTor.Empty -> AlriTorState.Hidden

            is AlriTor.MultiPlus -> {
                val odds = alriTor.odds
                // The check compares as a Double, so odds of 1.00 or 0 show " - ", while 1.01 is
                // formatted.
                val formattedOdds = if (odds.toDouble() > 1) odds.let(OddsFormatter::formatOdds) else " - "
                val oddsViewState = BettingTagViewState(
                    odds = formattedOdds,
                    specs = BettingTagSpec(version = OddsType.ALT, isLive = true),
                )
                // joinToString uses ", " by default, so ["A", "B"] becomes "A, B", and an empty
                // list gives an empty header.
                val headerText = alriTor.selectionNames.joinToString()
                // The count fills the footer's format argument, so the footer text depends on how
                // that resource uses it.
                val footerText = appContext.getString(ExclusionEvent.combiFooter, alriTor.count)
                AlriTorState.JalveDor(headerText, footerText, oddsViewState, displayNoTaxTag = displayNoTaxTag)
            }

            is AlriTor.SuperSub -> {
                val odds = alriTor.odds
                // The odds rule is the same as for MultiPlus; only the footer resource differs.
                val formattedOdds = if (odds.toDouble() > 1) odds.let(OddsFormatter::formatOdds) else " - "
                val oddsViewState = BettingTagViewState(
                    odds = formattedOdds,
                    specs = BettingTagSpec(version = OddsType.ALT, isLive = true),
                )
                val headerText = alriTor.selectionNames.joinToString()

                val footerText = appContext.getString(ExclusionEvent.superSubFooter, alriTor.count)
                AlriTorState.JalveDor(headerText, footerText, oddsViewState, displayNoTaxTag = displayNoTaxTag)
            }

            is AlriTor.Priced -> {
                val odds =
                    when (alriTor.status) {
                        // A closed selection always shows a dash, whatever its odds.
                        SelectionStatus.CLOSED -> " - "
                        else -> if (alriTor.odds.toDouble() > 1) alriTor.odds.let(OddsFormatter::formatOdds) else " - "
                    }
                val oddsTrend =
                    when (alriTor.status) {
                        // A valid or unset selection whose odds are 1 or below is shown as
                        // suspended rather than with the default trend.
                        SelectionStatus.NONE, SelectionStatus.VALID -> if (alriTor.odds.toDouble() > 1) OddsTrend.DEFAULT else OddsTrend.SUSPENDED
                        SelectionStatus.SUSPENDED -> OddsTrend.SUSPENDED
                        // A closed selection keeps the default trend even though its odds are
                        // dashed.
                        SelectionStatus.CLOSED -> OddsTrend.DEFAULT
                    }
                val oddsViewState =
                    BettingTagViewState(
                        odds = odds,
                        specs = BettingTagSpec(type = oddsTrend, version = OddsType.ALT, isLive = true),
                    )
                // Priced is the only branch that takes both texts straight from the model, with no
                // resource lookup.
                AlriTorState.JalveDor(alriTor.selectionName, alriTor.marketName, oddsViewState, displayNoTaxTag = displayNoTaxTag)
            }

            is AlriTor.Unpriced -> {
                // Unpriced always shows a dash with the default trend, because no odds are read.
                val oddsViewState = BettingTagViewState(
                    odds = " - ",
                    specs = BettingTagSpec(version = OddsType.ALT, isLive = true),
                )
                val headerTextState = alriTor.selectionNames.joinToString()
                val footerTextState = appContext.getString(ExclusionEvent.multiFooter, alriTor.count)
                AlriTorState.JalveDor(headerTextState, footerTextState, oddsViewState, displayNoTaxTag = displayNoTaxTag)
            }

            is AlriTor.NoTax -> {
                val odds =
                    if (
                        alriTor.odds.toDouble() > 1
                    ) {
                        alriTor.odds.let(OddsFormatter::formatOdds)
                    } else {
                        " - "
                    }
                val oddsViewState =
                    BettingTagViewState(
                        odds = odds,
                        specs = BettingTagSpec(
                            version = OddsType.ALT,
                            isLive = true,
                        ),
                    )
                // Whether the amount is shown depends on the odds, not on the amount itself: with
                // odds of 1.0 the header becomes the noTaxHeader text followed by " -".
                val headerText =
                    appContext.getString(ExclusionEvent.noTaxHeader) +
                        " " +
                        if (alriTor.odds.toDouble() > 1) {
                            currencyFormatter.formatDecimal(AmountFormat.AUTO, alriTor.amount)
                        } else {
                            "-"
                        }
                // A count of exactly 1 uses the multi footer; any other count, including 0, uses
                // the combi footer.
                val footerTextState =
                    if (alriTor.count == 1) {
                        appContext.getString(ExclusionEvent.multiFooter, alriTor.count)
                    } else {
                        appContext.getString(ExclusionEvent.combiFooter, alriTor.count)
                    }
                // This is the only branch that turns the edit-bet button on.
                AlriTorState.JalveDor(
                    topText = headerText,
                    bottomText = footerTextState,
                    oddsViewState = oddsViewState,
                    displayEditBetButton = true,
                    displayNoTaxTag = displayNoTaxTag,
                )
            }
        }
    }
}
