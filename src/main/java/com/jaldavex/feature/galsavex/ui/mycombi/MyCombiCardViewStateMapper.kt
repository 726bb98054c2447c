/*
 * Turns one MyCombiState plus bet settings into a BetSlipMyCombiCardViewState for a bet slip card.
 * The single map method reads the state's status, event, odds, selections and result, and derives
 * each part of the card in turn: sport icon, odds cell, error banner, selection rows, corner shape
 * and result icon. It then assembles these parts into the returned object. The class keeps no
 * mutable state, and its injected Context, SportEnumConverter and FeatureFlipManager serve only to
 * resolve strings, the sport icon and the sport code mode.
 */
package com.jaldavex.feature.galsavex.ui.mycombi

import android.content.Context
import androidx.compose.ui.unit.dp
import app.jalvedor.state.MyCombiState
import app.betting.BetError
import app.betting.BetResult
import app.betting.ZalriTix
import app.betting.MyCombiError
import app.betting.SelectionStatus
import app.cardmessage.CardMessageViewState
import app.factory.SportEnumConverter
import app.parse.toSportCode
import theme.BaseSpacing as Spacing
import com.jaldavex.feature.galsavex.ui.BetSlipOddsViewState
import com.jaldavex.feature.galsavex.ui.BetSlipRowStyle
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.extension.mapIndexedIsLast
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import config.ResourceIds
import androidx.compose.foundation.shape.RoundedCornerShape
import state.ImageSource

class MyCombiCardViewStateMapper(
    private val appContext: Context,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
) {

    /**
     * isEditedMyCombi hides every delete icon, on the card and on each row, and shows a result
     * icon when the event is not live.
     */
    fun map(
        myCombiState: MyCombiState,
        settings: ZalriTix,
        isRoundedTop: Boolean,
        isRoundedBottom: Boolean,
        isEditedMyCombi: Boolean = false,
    ): BetSlipMyCombiCardViewState {
        val myCombiError = myCombiState.status

        val event = myCombiState.event
        val eventId = event.id
        val eventName = event.name
        val eventIsLive = event.isLive
        // toSportCode receives the negation of the flag, so an enabled flag passes false.
        val sportCode = event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled())
        val sport = sportEnumConverter.toIconRes(sportCode)
        val odd = myCombiState.odds
        // The row is SUSPENDED only when the error is ALL_SELECTIONS_SUSPENDED and the odds exceed
        // 1.0. For example, a suspended combi with odds of 1.0 keeps the DEFAULT style.
        val myCombiRowStyle = if (myCombiError is MyCombiError
            && myCombiError.code == BetError.ALL_SELECTIONS_SUSPENDED && odd.toBigDecimal().toDouble() > 1.0) {
            BetSlipRowStyle.SUSPENDED
        } else {
            BetSlipRowStyle.DEFAULT
        }
        // The odds are formatted only when they exceed 1.0 and there is either no MyCombiError or
        // its code is one of the three listed; every other case shows "-". For example,
        // EDIT_BET_ODDS_TOO_LOW with odds of 2.5 shows the formatted 2.5, while
        // MAX_SELECTIONS_ALLOWED with 2.5 shows "-".
        val myCombiOddValue = if (myCombiError is MyCombiError) {
            when (myCombiError.code) {
                BetError.ALL_SELECTIONS_SUSPENDED,
                BetError.EDIT_BET_ODDS_TOO_LOW,
                BetError.SUPER_SUB_NOT_ELIGIBLE -> if (odd.toBigDecimal().toDouble() > 1.0) OddsFormatter.formatOdds(odd.toBigDecimal()) else "-"
                else -> "-"
            }
        } else if (odd.toBigDecimal().toDouble() > 1.0) {
            OddsFormatter.formatOdds(odd.toBigDecimal())
        } else {
            "-"
        }
        val myCombiOddsViewState = BetSlipOddsViewState(
            type = myCombiRowStyle,
            value = myCombiOddValue,
            odds = odd,
        )

        // The banner shows only when the status is a MyCombiError. For SUPER_SUB_NOT_ELIGIBLE it
        // also needs every selection to be VALID, and an empty selection list passes because all
        // returns true on an empty list.
        val cardMessageIsValid = if (myCombiError is MyCombiError) {
            when (myCombiError.code) {
                BetError.SUPER_SUB_NOT_ELIGIBLE -> myCombiState.selections.all { it.status == SelectionStatus.VALID }
                else -> true
            }
        } else {
            false
        }
        // This when has no else branch, so it must cover every BetError code, and a new code needs
        // a branch here. Without an error the text is empty, which matches the hidden banner.
        val cardMessageText = if (myCombiError is MyCombiError) {
            when (myCombiError.code) {
                BetError.ALL_SELECTIONS_SUSPENDED -> appContext.getString(BetSlipStrings.mycombi_all_selections_suspended)
                // The message embeds the minimum odds per added selection from settings, formatted
                // the same way as the card's odds.
                BetError.EDIT_BET_ODDS_TOO_LOW -> appContext.getString(
                    BetSlipStrings.mycombi_edit_bet_odds_too_low,
                    OddsFormatter.formatOdds(settings.editBetMinimumOddsPerAddedSelection.toBigDecimal()),
                )
                BetError.UNKNOWN -> appContext.getString(BetSlipStrings.mycombi_error_default)
                BetError.SUPER_SUB_NOT_ELIGIBLE -> appContext.getString(BetSlipStrings.mycombi_super_sub_not_eligible)
                BetError.MAX_SELECTIONS_ALLOWED -> appContext.getString(BetSlipStrings.mycombi_max_selections_allowed)
                BetError.NOT_COMBINABLE_SELECTION,
                BetError.NON_COMPATIBLE_SELECTIONS -> appContext.getString(BetSlipStrings.mycombi_error_default)
            }
        } else {
            ""
        }
        // Only SUPER_SUB_NOT_ELIGIBLE gets the informative style. Every other case is negative,
        // including the no-error case where the banner is hidden anyway.
        val bannerType = if (myCombiError is MyCombiError && myCombiError.code == BetError.SUPER_SUB_NOT_ELIGIBLE) {
            BannerType.INFORMATIVE
        } else {
            BannerType.NEGATIVE
        }
        val cardMessageViewState = CardMessageViewState(
            visible = cardMessageIsValid,
            text = cardMessageText,
            specs = BannerSpecs(
                style = BannerPlacement.FLOATING,
                type = bannerType
            ),
        )

        // The divider below a row is hidden on the last row only.
        val comboSelections = myCombiState.selections.mapIndexedIsLast { isLast, myCombiSelectionData ->
            val selectionErrorText = when (myCombiSelectionData.status) {
                SelectionStatus.NONE,
                SelectionStatus.VALID -> null
                SelectionStatus.SUSPENDED -> appContext.getString(BetSlipStrings.mycombi_selection_suspended)
                SelectionStatus.CLOSED -> appContext.getString(BetSlipStrings.mycombi_selection_closed)
            }

            BetSlipMyComboSelectionViewState(
                id = myCombiSelectionData.id,
                bottomLineVisible = !isLast,
                marketLabel = myCombiSelectionData.marketName,
                selectionLabel = myCombiSelectionData.selectionName,
                errorLabel = selectionErrorText,
                displayDeleteIcon = !isEditedMyCombi,
            )
        }

        // The top corners use the Large spacing radius when isRoundedTop is true and the bottom
        // corners when isRoundedBottom is true; otherwise they are square. The values are passed
        // in RoundedCornerShape's own parameter order: topStart, topEnd, bottomEnd, bottomStart.
        val topStart = if (isRoundedTop) Spacing.Large.dp else 0.dp
        val topEnd = if (isRoundedTop) Spacing.Large.dp else 0.dp
        val bottomEnd = if (isRoundedBottom) Spacing.Large.dp else 0.dp
        val bottomStart = if (isRoundedBottom) Spacing.Large.dp else 0.dp

        val shape = RoundedCornerShape(
            topStart,
            topEnd,
            bottomEnd,
            bottomStart,
        )

        // A result icon appears only for an edited combi on a non-live event. The when covers all
        // four BetResult values, and every other case gets ImageSource.Empty.
        val resultViewState = if (isEditedMyCombi && !eventIsLive) {
            ImageSource.Resource(
                resId = when (myCombiState.result) {
                    BetResult.WON -> ResourceIds.ic_result_won
                    BetResult.LOST -> ResourceIds.ic_result_lost
                    BetResult.CANCELED -> ResourceIds.ic_result_canceled
                    BetResult.NOT_SET -> ResourceIds.ic_result_not_set
                },
            )
        } else {
            ImageSource.Empty
        }

        return BetSlipMyCombiCardViewState(
            eventId = eventId,
            icon = sport,
            eventName = eventName,
            displayLiveIcon = eventIsLive,
            oddsViewState = myCombiOddsViewState,
            cardMessageViewState = cardMessageViewState,
            comboSelections = comboSelections,
            shape = shape,
            displayDeleteIcon = !isEditedMyCombi,
            resultViewState = resultViewState,
        )
    }
}
