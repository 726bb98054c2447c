/*
 * Turns a SingleState snapshot, the betting limits in ZalriTix and a freebet flag into the view
 * state of the single bet slip: one card per selection and one footer. On each card, the
 * selection's error value sets the odds text, the tag trend, the stake field error and the
 * banner's visibility, text, style and position. Blocking errors take precedence over super-sub
 * information. The footer is built from state-wide totals, tax rates, the balance and the freebet
 * flag. previousState only supplies earlier odds of suggested bets to the suggested-bet converter.
 * Strings and colours come from the Context, and the mapper keeps nothing between calls.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SelectionState
import app.jalvedor.state.SingleState
import app.betting.ZalriTix
import app.betting.Decimal
import app.betting.orZero
import app.betting.MoneyFactory
import app.cardmessage.CardMessagePosition
import app.cardmessage.CardMessageViewState
import app.factory.SportEnumConverter
import kotlinx.collections.immutable.persistentListOf
import app.lazy.PairFactory
import app.outcome.StakeFieldViewState
import app.parse.toSportCode
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.noTaxPlInlineContent
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.feature.galsavex.ui.footer.BetButtonViewState
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.feature.galsavex.ui.footer.FooterErrorViewState
import com.jaldavex.feature.galsavex.ui.footer.WinningsViewState
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.banners.LeftIconType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.user.balance.BalanceManager
import config.AnalyticsScreen
import config.ResourceIds

class BetSlipSingleUiMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val balanceManager: BalanceManager,
    private val betSlipSingleSuggestedBetConverter: SuggestedBetConverter,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager
) {
    /**
     * Chooses the card banner text from the selection's error. The five blocking errors each get
     * their own string, with the limits taken from settings where one is shown. Any other error,
     * including none, falls back to the super-sub text, with the duration passed through toInt()
     * as the format argument. It returns an empty string when there is no duration.
     */
    private fun buildStatusMessage(selectionState: SelectionState, settings: ZalriTix): String =
        when (selectionState.error) {
            SelectionAvailability.CLOSED ->
                appContext.getString(BetSlipStrings.selectionClosed)

            SelectionAvailability.SUSPENDED ->
                appContext.getString(BetSlipStrings.selectionSuspended)

            // The minimum odds limit from settings is formatted by OddsFormatter and passed as the
            // string's format argument.
            SelectionAvailability.ODDS_TOO_LOW ->
                appContext.getString(
                    BetSlipStrings.oddsTooLow,
                    OddsFormatter.formatOdds(settings.minimumOddsLimit.toBigDecimal())
                )

            // Unlike ODDS_TOO_LOW, no limit value is put into this message.
            SelectionAvailability.FREEBET_ODDS_TOO_LOW ->
                appContext.getString(BetSlipStrings.freebetOddsTooLow)

            // Uses combinedBetMaximumOdds, even on this single-bet screen, and builds the text by
            // concatenation rather than with a format argument.
            SelectionAvailability.ODDS_TOO_HIGH ->
                formatOddsTooHighMessage(settings.combinedBetMaximumOdds)

            else -> selectionState.selection.superSubDuration
                ?.let { appContext.getString(BetSlipStrings.superSubMessage, it.toInt()) }
                .orEmpty()
        }

    /**
     * Appends a space and the formatted limit to the plain resource text. A placeholder in that
     * resource would be shown unfilled, because getString gets no arguments here.
     */
    private fun formatOddsTooHighMessage(limit: Decimal): String =
        appContext.getString(BetSlipStrings.oddsTooHigh) + " " + OddsFormatter.formatOdds(limit.toBigDecimal())

    /**
     * Lists exactly the five errors that buildStatusMessage names. If the two lists drift apart, a
     * blocking card could show super-sub text or an empty negative banner. STAKE_TOO_LOW and
     * WINNINGS_TOO_HIGH are not blocking: they show on the stake field and in the footer instead
     * of the card banner.
     */
    private fun SelectionState.isBlocking(): Boolean = error in listOf(
        SelectionAvailability.CLOSED,
        SelectionAvailability.SUSPENDED,
        SelectionAvailability.ODDS_TOO_LOW,
        SelectionAvailability.FREEBET_ODDS_TOO_LOW,
        SelectionAvailability.ODDS_TOO_HIGH
    )

    /**
     * previousState may be null, in which case no suggested bet receives previous odds.
     * showFreebetIcon drives two things: the icon marker in the bet button text and the checked
     * state of the freebet switch.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun toUiModel(
        state: SingleState,
        previousState: SingleState?,
        settings: ZalriTix,
        showFreebetIcon: Boolean
    ): BetSlipSingleViewState {
        // State-wide flag: one selection with WINNINGS_TOO_HIGH switches the whole footer banner
        // to the negative winnings-limit message.
        val taxCalculationsFailed = state.selections.any { it.error == SelectionAvailability.WINNINGS_TOO_HIGH }
        // Read once because the same text is used both in the bonus string and as its style
        // marker. The marker only matches if both use identical text.
        val singleLabel = appContext.getString(BetSlipStrings.single)
        // One card per selection, in the same order as state.selections.
        val selections = state.selections.map { sel ->
            val selection = sel.selection
            // Odds at or below 1.0 count as invalid even when the selection is open. For example,
            // odds of 1.0 display as " - ", and odds of 1.5 on a CLOSED selection also display as
            // " - ".
            val oddsInvalid =
                sel.error == SelectionAvailability.CLOSED ||
                    selection.odds.toBigDecimal().toDouble() <= 1.0
            val oddsValue =
                selection.odds.toBigDecimal().takeIf { !oddsInvalid }
                    ?.let { OddsFormatter.formatOdds(it) }
                    ?: " - "
            // The sport icon depends on a feature flag: the negated flag value is passed to
            // toSportCode, so the sport code is derived differently when the new platform flag is
            // on.
            BetSlipSingleCardViewState(
                id = selection.id,
                icon =
                    sportEnumConverter.toIconRes(
                        selection.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled())
                    ),
                eventName = selection.event.name,
                selectionName = selection.selectionName,
                marketName = selection.marketName,
                bettingTagViewState = BettingTagViewState(
                    odds = oddsValue,
                    specs =
                        BettingTagSpec(
                            type =
                                if (sel.error == SelectionAvailability.SUSPENDED &&
                                    selection.odds.toBigDecimal().toDouble() > 1.0
                                ) {
                                    // Only a suspended selection with odds above 1.0 gets the
                                    // SUSPENDED trend. A suspended one at 1.0 keeps DEFAULT and
                                    // shows " - ".
                                    OddsTrend.SUSPENDED
                                } else {
                                    OddsTrend.DEFAULT
                                }
                        ),
                    allowWheelAnimation = false
                ),
                stakeState = StakeFieldViewState(
                    value = selection.stake,
                    specs =
                        InputFieldSpecs(
                            size = InputFieldSize.SMALL,
                            state =
                                if (sel.error == SelectionAvailability.STAKE_TOO_LOW) {
                                    // STAKE_TOO_LOW is the only error that marks the stake field,
                                    // independently of the card banner.
                                    InputFieldState.ERROR
                                } else {
                                    InputFieldState.DEFAULT
                                }
                        ),
                    validationMessages =
                        if (sel.error == SelectionAvailability.STAKE_TOO_LOW) {
                            // The message embeds settings.minimumStakeAmount formatted as currency
                            // with AmountFormat.AUTO.
                            persistentListOf(
                                ValidationMessage(
                                    text =
                                        appContext.getString(
                                            BetSlipStrings.stakeTooLow,
                                            currencyFormatter.formatDecimal(
                                                AmountFormat.AUTO,
                                                settings.minimumStakeAmount.toBigDecimal()
                                            )
                                        ),
                                    style = InputFieldStepStatus.ERROR
                                )
                            )
                        } else {
                            // Any other error, or none, leaves the stake field without validation
                            // messages.
                            persistentListOf()
                        }
                ),
                winnings =
                    currencyFormatter.formatDecimal(
                        AmountFormat.AUTO,
                        sel.potentialWinnings.orZero.toBigDecimal()
                    ),
                cardMessageViewState = CardMessageViewState(
                    visible = sel.isBlocking() || selection.superSubDuration != null,
                    text = buildStatusMessage(sel, settings),
                    specs =
                        when {
                            // Blocking errors are checked before super-sub, so a suspended
                            // super-sub selection shows the negative banner and the suspension
                            // text, not the informative one.
                            sel.isBlocking() ->
                                BannerSpecs(
                                    style = BannerPlacement.FLOATING,
                                    type = BannerType.NEGATIVE
                                )

                            // Reached only for a non-blocking selection with a super-sub duration.
                            // The informative banner carries the super-sub icon.
                            selection.superSubDuration != null ->
                                BannerSpecs(
                                    style = BannerPlacement.FLOATING,
                                    type = BannerType.INFORMATIVE,
                                    leftIconType = LeftIconType.Icon(
                                        icon = ResourceIds.img_superSub
                                    )
                                )

                            else ->
                                BannerSpecs(
                                    style = BannerPlacement.FLOATING,
                                    type = BannerType.NEGATIVE
                                )
                        }
                ),
                cardMessagePosition =
                    when {
                        // Uses the same precedence as the banner specs and visibility: blocking
                        // selections go to the bottom, super-sub selections to the middle, and all
                        // others get NONE.
                        sel.isBlocking() -> CardMessagePosition.BOTTOM
                        selection.superSubDuration != null -> CardMessagePosition.MIDDLE
                        else -> CardMessagePosition.NONE
                    },
                displayLiveIcon = selection.event.isLive,
                displayMissionIcon = selection.isEligibleForMission,
                displaySuggestedBets = state.selections.size == 1 && state.suggestedSelections.isNotEmpty(),
                suggestedBetsViewState =
                    state.suggestedSelections
                        .map { suggestion ->
                            val previousOdds =
                                previousState?.suggestedSelections
                                    ?.firstOrNull { it.selection.id == suggestion.selection.id }
                                    ?.selection
                                    ?.odds
                                    ?.toDouble()
                            // Previous odds are found by matching selection ids in previousState's
                            // suggestions. They are null when there is no previous state or the
                            // suggestion is new. Every card gets the converted suggestions, but
                            // displaySuggestedBets is true only when the slip holds exactly one
                            // selection and suggestions exist.
                            betSlipSingleSuggestedBetConverter.convert(suggestion, previousOdds)
                        }
            )
        }

        // The bet button reads the label alone at zero stake. With a positive stake it appends the
        // formatted total, preceded by " <icon_freebet> " when showFreebetIcon is set, with
        // freebetInlineContent() supplying the embedded images. For example, a stake of 5 with the
        // flag off gives the label, a space and the formatted 5. The button's enabled state comes
        // straight from state.userCanPlaceBet.
        val footer =
            BetSlipFooterViewState(
                winnings =
                    // If taxes are displayed, we display the total potential winnings and previous
                    // amount with strikethrough
                    state.totalPotentialWinningsWithTax?.let {
                        // When there is no taxed total, the footer falls back to
                        // totalPotentialWinnings with no decoration. When a taxed total exists,
                        // the untaxed total is shown again in bonusPercentage.
                        WinningsViewState(
                            text = currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                it.toBigDecimal()
                            ),
                            textDecoration = TextDecoration.LineThrough
                        )
                    } ?: WinningsViewState(
                        text = currencyFormatter.formatDecimal(
                            AmountFormat.AUTO,
                            state.totalPotentialWinnings.toBigDecimal()
                        )
                    ),
                errorViewState = FooterErrorViewState(
                    visible = taxCalculationsFailed.not() && state.taxes?.taxOnWinningsRate != null ||
                        taxCalculationsFailed,
                    text = if (taxCalculationsFailed) {
                        // Banner visibility reduces to taxCalculationsFailed or a non-null
                        // taxOnWinningsRate, because && binds tighter than ||. Here the limit is
                        // maximumWinningsLimit, formatted as zeroDefault when settings have none.
                        appContext.getString(
                            BetSlipStrings.winningsTooHigh,
                            currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                settings.maximumWinningsLimit?.toBigDecimal()
                                    ?: zeroDefault
                            )
                        )
                    } else {
                        // Fills two slots with values formatted without currency: the winnings-tax
                        // threshold (0.0 if absent) and the rate multiplied by 100. For example, a
                        // rate of 0.12 is shown as 12. With no rate, the text is empty and the
                        // banner is hidden.
                        state.taxes?.taxOnWinningsRate?.let {
                            // String.format without a locale argument uses the JVM default locale
                            // for the pattern itself. The numbers are already formatted strings.
                            String.format(
                                appContext.getString(BetSlipStrings.taxOnWinnings),
                                currencyFormatter.formatAmount(
                                    format = AmountFormat.AUTO_NO_CURRENCY,
                                    value =
                                        settings.taxOnWinningsThreshold
                                            ?.toBigDecimal()
                                            ?.toDouble() ?: 0.0
                                ),
                                currencyFormatter.formatAmount(
                                    format = AmountFormat.AUTO_NO_CURRENCY,
                                    value =
                                        it
                                            .times(
                                                MoneyFactory.of(100.0)
                                            ).toBigDecimal().toDouble()
                                )
                            )
                        }.orEmpty()
                    },
                    specs = BannerSpecs(
                        style = BannerPlacement.STICKY,
                        type =
                            if (taxCalculationsFailed) {
                                // Negative style only for the winnings-limit failure.
                                BannerType.NEGATIVE
                            } else {
                                // The tax information banner uses the informative style.
                                BannerType.INFORMATIVE
                            }
                    )
                ),
                taxOnStake =
                    state.taxes
                        ?.taxOnStakeRate
                        ?.takeIf {
                            // Text appears only for a stake rate below 1.0, a positive total stake
                            // and no taxed total. For example, a rate of 0.88 with a stake of 10
                            // shows it, while a rate of 1.0 or a stake of 0 gives null.
                            it < MoneyFactory.of(1.0) &&
                                state.totalStake > MoneyFactory.zero &&
                                state.totalPotentialWinningsWithTax == null
                        }?.let {
                            // The fixed string carries no rate value, so every qualifying rate
                            // shows the same text.
                            appContext.getString(BetSlipStrings.taxOnStake)
                        },
                displayTaxDetailsButton =
                    when {
                        // With no stake, the button is always hidden. Unlike taxOnStake, this
                        // check ignores totalPotentialWinningsWithTax.
                        state.totalStake > MoneyFactory.zero -> if (state.taxes?.taxOnWinningsRate != null) {
                            // Any winnings-tax rate shows the button, whatever its value.
                            true
                        } else {
                            // Otherwise the button needs a stake rate below 1.0. A missing taxes
                            // object or a missing rate gives false.
                            state.taxes
                                ?.taxOnStakeRate
                                ?.let { it < MoneyFactory.of(1.0) } ?: false
                        }

                        else -> false
                    },
                betButtonViewState = BetButtonViewState(
                    text =
                        AnnotatedStringState(
                            text = appContext.getString(BetSlipStrings.betButton) +
                                if (state.totalStake > MoneyFactory.zero) {
                                    (if (showFreebetIcon) " <icon_freebet> " else " ") +
                                        currencyFormatter.formatDecimal(
                                            AmountFormat.AUTO,
                                            state.totalStake.toBigDecimal()
                                        )
                                } else {
                                    ""
                                },
                            embeddedImages = freebetInlineContent()
                        ),
                    enabled = state.userCanPlaceBet
                ),
                freebetSwitchViewState = if (balanceManager.isBalanceEnabled &&
                    balanceManager.availableBalance > 0
                ) {
                    // The switch exists only when the balance feature is enabled and the available
                    // balance is above 0. Its checked state mirrors the same flag that adds the
                    // freebet icon to the button.
                    SwitchViewState(
                        checked = showFreebetIcon
                    )
                } else {
                    // null removes the switch entirely rather than showing it unchecked.
                    null
                },
                displayBonusRow =
                    state.totalPotentialWinningsWithTax != null,
                bonus =
                    AnnotatedStringState(
                        text =
                            if (state.totalPotentialWinningsWithTax != null) {
                                "$singleLabel ${
                                    "<icon_no_tax_pl>"
                                } ${appContext.getString(BetSlipStrings.noTax)
                                    .uppercase()}"
                            } else {
                                ""
                            },
                        embeddedImages =
                            noTaxPlInlineContent(
                                tint = Color(appContext.getColor(AnalyticsScreen.noTaxIconColor))
                            ),
                        uiStyles =
                            listOf(
                                PairFactory.of(
                                    Marker.StringMarker(singleLabel),
                                    UiStyle.TextUiStyle(Typography.body14Medium())
                                ),
                                PairFactory.of(
                                    Marker.StringMarker(appContext.getString(BetSlipStrings.noTax)),
                                    UiStyle.TextUiStyle(Typography.title16Semibold())
                                )
                            )
                    ),
                bonusPercentage =
                    AnnotatedStringState(
                        text =
                            if (state.totalPotentialWinningsWithTax != null) {
                                // Uses the same condition as displayBonusRow and the bonus text,
                                // so the row holds the untaxed total exactly when the main
                                // winnings show the taxed one. Otherwise all three are empty.
                                currencyFormatter.formatDecimal(
                                    AmountFormat.AUTO,
                                    state.totalPotentialWinnings.toBigDecimal()
                                )
                            } else {
                                ""
                            }
                    )
            )
        // Cards keep the selection order. The footer is computed once for the whole slip, not per
        // card.
        return BetSlipSingleViewState(
            cards = selections,
            footerViewState = footer
        )
    }
}
