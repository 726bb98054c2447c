/*
 * Turns one selection of a multiple bet slip into the view state of its card. toViewState reads
 * the selection's availability error, boosted odds, super-sub duration, settlement state and
 * position in the list. From these it builds the sport icon, the odds row style and text, a
 * message banner, the corner shape, the delete flag and a result icon. isBlocking decides which
 * errors count as blocking and so get a negative banner. The injected Context resolves strings,
 * the converter maps sport codes to icon resources, and a feature flag picks how the sport id is
 * converted.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.betting.BetResult2
import app.betting.ZalriTix
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState
import com.jaldavex.feature.galsavex.ui.BetSlipRowStyle
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import config.ResourceIds
import app.factory.SportEnumConverter
import theme.BaseSpacing as Spacing
import app.cardmessage.CardMessageViewState
import app.parse.toSportCode
import state.ImageSource

class SelectionStateMapper(
    private val appContext: Context,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
) {

    /**
     * isFirst and isLast give the card's place in the list and set its rounded corners, while
     * isSettled defaults to false for slips that are not settled.
     */
    fun toViewState(
        selectionState: SelectionState,
        settings: ZalriTix,
        isFirst: Boolean,
        isLast: Boolean,
        isSettled: Boolean = false,
    ): BetSlipMultipleCardViewState =
        with(selectionState) {
            val selection = selectionState.selection

            // The flag is negated before it is passed, so when the new-platform flag is enabled,
            // toSportCode receives false.
            val icon = sportEnumConverter.toIconRes(
                selection.event.sportId.toSportCode(
                    !featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled(),
                ),
            )

            // This when has no else and covers every SelectionAvailability value, so a new enum
            // value will not compile until it is placed here and in isBlocking.
            val rowStyle = when (error) {
                // A suspended selection at 1.85 gets the SUSPENDED style, but one at exactly 1.0
                // falls back to DEFAULT, which matches the placeholder rule for odds below.
                SelectionAvailability.SUSPENDED ->
                    if (selection.odds.toBigDecimal().toDouble() > 1.0) BetSlipRowStyle.SUSPENDED else BetSlipRowStyle.DEFAULT

                // With a boost, the two-line style is used so the boosted value can show next to
                // the original value set in oldValue.
                SelectionAvailability.NONE,
                SelectionAvailability.ODDS_TOO_LOW,
                SelectionAvailability.FREEBET_ODDS_TOO_LOW,
                SelectionAvailability.WINNINGS_TOO_HIGH,
                SelectionAvailability.STAKE_TOO_LOW,
                -> if (boostedOdds == null) BetSlipRowStyle.DEFAULT else BetSlipRowStyle.TWO_LINE_MULTI

                SelectionAvailability.ODDS_TOO_HIGH,
                SelectionAvailability.SINGLE_ONLY,
                SelectionAvailability.NOT_COMBINABLE,
                -> BetSlipRowStyle.ERROR

                SelectionAvailability.CLOSED,
                SelectionAvailability.MY_COMBI_NOT_ELIGIBLE,
                SelectionAvailability.EDIT_BET_ODDS_TOO_LOW,
                -> if (boostedOdds == null) BetSlipRowStyle.DEFAULT else BetSlipRowStyle.TWO_LINE_MULTI
            }

            // Closed selections and odds not above 1.0 show a placeholder instead of a value
            val odds = if (error == SelectionAvailability.CLOSED || selection.odds.toBigDecimal().toDouble() <= 1.0) {
                "  -  "
            } else {
                (boostedOdds?.toBigDecimal() ?: selection.odds.toBigDecimal()).let(OddsFormatter::formatOdds)
            }

            // value holds the boosted odds when a boost exists, otherwise the plain odds, or the
            // placeholder for closed or non-positive-margin odds.
            val oddsViewState = BetSlipOddsViewState(
                type = rowStyle,
                value = odds,
                oldValue = boostedOdds?.let {
                    // oldValue ignores the boost itself and formats the unboosted odds, and it is
                    // only set when a boost exists.
                    selection.odds.toBigDecimal().let(OddsFormatter::formatOdds)
                },
                odds = selection.odds,
            )

            // Blocking errors and super-sub boosts both show a message. When both apply, the error
            // text and the negative banner take priority.
            val isBlocking = isBlocking(selectionState)
            val isWarning = selection.superSubDuration != null
            val showMessage = isBlocking || isWarning
            // The four blocking errors get their own texts. Every other error falls through to the
            // boost message, which is empty when there is no super-sub duration.
            val message = when (error) {
                SelectionAvailability.SUSPENDED -> appContext.getString(BetSlipStrings.selectionSuspended)
                SelectionAvailability.CLOSED -> appContext.getString(BetSlipStrings.selectionClosed)
                SelectionAvailability.MY_COMBI_NOT_ELIGIBLE -> appContext.getString(BetSlipStrings.myCombiNotEligible)
                // The minimum odds come from the settings and use the same formatter as the card's
                // odds, so the message shows the same format as the odds on the card.
                SelectionAvailability.EDIT_BET_ODDS_TOO_LOW -> appContext.getString(BetSlipStrings.editBetOddsTooLow, settings.editBetMinimumOddsPerAddedSelection.toBigDecimal().let(OddsFormatter::formatOdds))
                else -> selection.superSubDuration?.let { appContext.getString(BetSlipStrings.boostMessage, it.toInt()) }.orEmpty()
            }
            // Order matters: isBlocking is checked first, so a suspended selection with a
            // super-sub duration still gets the negative banner. The final branch applies only
            // when the message is hidden.
            val bannerSpec = when {
                isBlocking -> BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.NEGATIVE,
                )
                isWarning -> BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.INFORMATIVE,
                    leftIconType = LeftIconType.Icon(icon = ResourceIds.boostIcon),
                )
                else -> BannerSpecs(
                    style = BannerPlacement.FLOATING,
                    type = BannerType.NEGATIVE,
                )
            }
            val cardMessageViewState =
                CardMessageViewState(
                    visible = showMessage,
                    text = message,
                    specs = bannerSpec,
                )

            // Only the outer cards get Large corner radii, so a list of cards forms one rounded
            // block. A list with a single card is both first and last, so all four corners are
            // rounded. Middle cards keep square corners.
            val paddingBottom = if (isLast) {
                Spacing.Large.value
            } else {
                0.dp
            }
            val paddingTop = if (isFirst) {
                Spacing.Large.value
            } else {
                0.dp
            }

            val shape = RoundedCornerShape(
                topStart = paddingTop,
                topEnd = paddingTop,
                bottomEnd = paddingBottom,
                bottomStart = paddingBottom,
            )

            // The delete icon is shown for every card until the slip is settled.
            val displaySelectionDelete =
                if (isSettled) {
                    false
                } else {
                    true
                }

            // A result icon appears only for settled selections whose event is not live. Live or
            // unsettled selections get ImageSource.Empty, and every BetResult2 value maps to its
            // own icon.
            val displayBetResultIcon =
                if (isSettled && !selection.event.isLive) {
                    when (selection.result) {
                        BetResult2.WON -> ImageSource.Resource(ResourceIds.betResultWonIcon)
                        BetResult2.LOST -> ImageSource.Resource(ResourceIds.betResultLostIcon)
                        BetResult2.CANCELED -> ImageSource.Resource(ResourceIds.betResultCanceledIcon)
                        BetResult2.NOT_SET -> ImageSource.Resource(ResourceIds.betResultNotSetIcon)
                    }
                } else {
                    ImageSource.Empty
                }

            BetSlipMultipleCardViewState(
                id = selection.id,
                icon = icon,
                eventName = selection.event.name,
                displayLiveIcon = selection.event.isLive,
                selectionName = selection.selectionName,
                marketName = selection.marketName,
                oddsViewState = oddsViewState,
                cardMessageViewState = cardMessageViewState,
                shape = shape,
                displayDeleteIcon = displaySelectionDelete,
                resultViewState = displayBetResultIcon,
            )
        }

    /**
     * The blocking errors are exactly the four that have their own message in toViewState. The
     * errors styled as ERROR, such as SINGLE_ONLY, are not blocking and show no banner unless
     * there is a boost.
     */
    private fun isBlocking(selectionState: SelectionState): Boolean =
        when (selectionState.error) {
            SelectionAvailability.SUSPENDED,
            SelectionAvailability.CLOSED,
            SelectionAvailability.MY_COMBI_NOT_ELIGIBLE,
            SelectionAvailability.EDIT_BET_ODDS_TOO_LOW,
            -> true

            SelectionAvailability.ODDS_TOO_HIGH,
            SelectionAvailability.SINGLE_ONLY,
            SelectionAvailability.NOT_COMBINABLE,
            SelectionAvailability.STAKE_TOO_LOW,
            SelectionAvailability.ODDS_TOO_LOW,
            SelectionAvailability.FREEBET_ODDS_TOO_LOW,
            SelectionAvailability.WINNINGS_TOO_HIGH,
            SelectionAvailability.NONE,
            -> false
        }
}
