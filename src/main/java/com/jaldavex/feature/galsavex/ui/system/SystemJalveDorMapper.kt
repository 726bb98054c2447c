/*
 * Turns a system bet slip state into view state: one card per selection, in list order, plus a
 * footer built from the same state and ticket. Each card gets a sport icon, an odds display with a
 * row style, and a floating banner. The banner's visibility, style and text all come from the same
 * two inputs, the selection's availability error and its super-sub duration, through statusText
 * and isBlocked.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.jalvedor.state.SystemState
import app.betting.ZalriTix
import app.cardmessage.CardMessageViewState
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState
import com.jaldavex.feature.galsavex.ui.BetSlipRowStyle
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterMapper2
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import icons.Icons
import app.parse.toSportCode
import app.factory.SportEnumConverter

class SystemJalveDorMapper(
    private val appContext: Context,
    private val footerConverter: BetSlipFooterMapper2,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager
) {

    /**
     * Cards come from map, so an empty selection list gives no cards while the footer is still
     * created.
     */
    fun mapState(state: SystemState, zalriTix: ZalriTix): BetSlipSystemViewState {
        val cards = state.selections.map { selectionState ->
            val selectionId = selectionState.selection.id
            // The feature flag is read again for each selection, and its negation is passed to
            // toSportCode, so the flag decides which sport code, and so which icon, is used.
            val sportIcon = sportEnumConverter.toIconRes(
                selectionState.selection.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled())
            )
            val eventName = selectionState.selection.event.name
            val selectionName = selectionState.selection.selectionName
            val marketName = selectionState.selection.marketName
            // The suspended style depends only on the un-boosted odds: a suspended selection at
            // 1.5 gets SUSPENDED, and one at 1.0 gets DEFAULT. CLOSED, ODDS_TOO_LOW and the other
            // unlisted errors also give DEFAULT.
            val oddsType = when (selectionState.error) {
                SelectionAvailability.SUSPENDED -> {
                    if (selectionState.selection.odds.toBigDecimal().toDouble() > 1.0) {
                        BetSlipRowStyle.SUSPENDED
                    } else {
                        BetSlipRowStyle.DEFAULT
                    }
                }
                SelectionAvailability.ODDS_TOO_HIGH,
                SelectionAvailability.NOT_COMBINABLE,
                SelectionAvailability.SINGLE_ONLY,
                -> BetSlipRowStyle.ERROR
                else -> BetSlipRowStyle.DEFAULT
            }
            // Closed selections and odds of 1.0 or less show a placeholder instead of the odds
            val formattedOdds = if (selectionState.error == SelectionAvailability.CLOSED ||
                selectionState.selection.odds.toBigDecimal()
                    .toDouble() <= 1.0
            ) {
                "  -  "
            } else {
                // A boost wins when present: selection odds 2.5 boosted to 3.0 show 3.0 here,
                // though the placeholder test above only checks the 2.5.
                OddsFormatter.formatOdds(
                    selectionState.boostedOdds?.toBigDecimal()
                        ?: selectionState.selection.odds.toBigDecimal()
                )
            }
            // Holds a value only when a boost exists, and that value is the un-boosted selection
            // odds, so the example above gets an old value formatted from 2.5.
            val formattedBoostedOdds = selectionState.boostedOdds?.let {
                OddsFormatter.formatOdds(selectionState.selection.odds.toBigDecimal())
            }
            // Passed positionally as the fourth argument. Unlike the text value, it keeps the real
            // number even when the placeholder is shown.
            val originOdds = selectionState.boostedOdds ?: selectionState.selection.odds
            val oddsViewState = BetSlipOddsViewState(
                type = oddsType,
                value = formattedOdds,
                oldValue = formattedBoostedOdds,
                originOdds
            )

            // ODDS_TOO_HIGH and the other non-blocking errors on their own change only the odds
            // style and leave the banner hidden.
            val isWarningDisplay = isBlocked(selectionState) || selectionState.selection.superSubDuration != null
            val statusText = statusText(selectionState)
            // Branch order sets precedence: a blocked selection keeps the negative banner even
            // with a super-sub duration. The last branch styles a banner that visible false hides.
            val specs =  when{
                isBlocked(selectionState) -> {
                    BannerSpecs(
                        style = BannerPlacement.FLOATING,
                        type = BannerType.NEGATIVE,
                    )
                }
                selectionState.selection.superSubDuration != null -> BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.INFORMATIVE,
                    leftIconType = LeftIconType.Icon(Icons.info)
                )
                else -> BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.NEGATIVE,
                )
            }

            val cardMessage = CardMessageViewState(
                visible = isWarningDisplay,
                text = statusText,
                specs = specs
            )
            BetSlipSystemCardViewState(
                id = selectionId,
                icon = sportIcon,
                eventName = eventName,
                selectionName = selectionName,
                marketName = marketName,
                oddsViewState = oddsViewState,
                cardMessageViewState = cardMessage,
                displayLiveIcon = selectionState.selection.event.isLive,
            )
        }

        val footer = footerConverter.createState(state, zalriTix)
        return BetSlipSystemViewState(cards, footerViewState = footer)
    }

    /**
     * Uses the same precedence as the banner style. For any other error, the text is the super-sub
     * duration, converted with toInt, or an empty string when there is none, which is exactly when
     * mapState hides the banner.
     */
    private fun statusText(selectionState: SelectionState): String {
        return when (selectionState.error) {
            SelectionAvailability.SUSPENDED -> appContext.getString(BetSlipStrings.selectionSuspended)
            SelectionAvailability.CLOSED -> appContext.getString(BetSlipStrings.selectionClosed)
            else -> {
                selectionState.selection.superSubDuration?.let {
                    appContext.getString(BetSlipStrings.selectionInfoCount, it.toInt())
                } ?: ""
            }
        }
    }

    /**
     * Only SUSPENDED and CLOSED block a selection. The when has no else branch, so adding a
     * constant to SelectionAvailability fails to compile until it is placed here.
     */
    private fun isBlocked(selectionState: SelectionState): Boolean {
        return when (selectionState.error) {
            SelectionAvailability.SUSPENDED -> true
            SelectionAvailability.CLOSED -> true
            SelectionAvailability.ODDS_TOO_LOW -> false
            SelectionAvailability.ODDS_TOO_HIGH -> false
            SelectionAvailability.NOT_COMBINABLE -> false
            SelectionAvailability.SINGLE_ONLY -> false
            SelectionAvailability.MY_COMBI_NOT_ELIGIBLE -> false
            SelectionAvailability.STAKE_TOO_LOW -> false
            SelectionAvailability.WINNINGS_TOO_HIGH -> false
            SelectionAvailability.EDIT_BET_ODDS_TOO_LOW -> false
            SelectionAvailability.FREEBET_ODDS_TOO_LOW -> false
            SelectionAvailability.NONE -> false
        }
    }
}
