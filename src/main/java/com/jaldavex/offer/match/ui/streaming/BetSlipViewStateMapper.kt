/*
 * Builds the streaming bet slip view state for one selection and the recap shown after a bet is
 * placed. `createJalvedorState` combines the balance, the freebet toggle, the suggested stakes and
 * the validation result from `errorChecker` into a stake counter, stake buttons, error texts, a
 * place bet button and the tax banners. `createRecapState` reads the placed bet from the response.
 * Both compute the return through `calculateReturn` first and then apply
 * `calculateWinningsWithBonus`. The class keeps no mutable state and reads every text through
 * `appContext`.
 */
package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.bet.model.BetValidationError
import app.bet.model.PlaceBetsResponse
import com.jaldavex.feature.galsavex.ui.BetSlipStrings as ResStrings
import app.stakes.CounterViewState
import app.stakes.SelectionViewState
import app.stakes.StreamAndBetBetSlipViewState
import app.stakes.SuggestedStakeButtonViewState
import app.stakes.SuggestedStakesViewState
import balance.AvailableBalance
import jalvedor.JalveDorStrings
import zalritix.ZalriTix
import zalritix.FreebetMode
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.galsavex.feature.applyTaxToStake
import com.jaldavex.galsavex.feature.calculateWinningsWithBonus
import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.counter.CounterDecoration
import com.jaldavex.tactics.counter.CounterEnabledState
import com.jaldavex.tactics.counter.CounterIconPosition
import com.jaldavex.tactics.counter.CounterSize
import com.jaldavex.tactics.counter.CounterSpecs
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import icons.IconResources
import java.math.BigDecimal
import stakes.suggestion.SuggestedStakes
import regulation4.TelroTraChecker
import strings.StringResources
import visibility.Visibility

/**
 * Builds the streaming betting slip state and the post-bet recap. Both derive potential winnings
 * through calculateReturn and then calculateWinningsWithBonus, rounded to
 * regulationBehavior.getLevel().
 */
class BetSlipViewStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val errorChecker: JalveDorValidator,
    private val regulationBehavior: TelroTraChecker
) {

    /**
     * The stake is taxed first and then multiplied by the odds. Only when freebet is checked and
     * the mode is Freebet is the taxed stake subtracted. Example: a taxed stake of 10 at odds 2.5
     * returns 25, or 15 in freebet mode. Any other freebet mode keeps the full 25. The result is
     * rounded to the regulation level's scale.
     */
    private fun calculateReturn(
        zalriTix: ZalriTix,
        stake: BigDecimal,
        odds: BigDecimal,
        isFreebetChecked: Boolean,
        freebetMode: FreebetMode
    ): BigDecimal {
        val taxedStake = applyTaxToStake(zalriTix, stake)
        // A freebet stake is not paid back with the winnings
        val freebetStake = if (isFreebetChecked && freebetMode == FreebetMode.Freebet) taxedStake else null
        return (taxedStake * odds)
            .subtract(freebetStake ?: zeroDefault)
            .roundToScale(regulationBehavior.getLevel())
    }

    /**
     * The auto format goes through the currency formatter. Otherwise the plain number formatting
     * of OddsFormatter is used.
     */
    private fun formatAmount(amount: Double, useAutoFormat: Boolean): String {
        return if (useAutoFormat) {
            currencyFormatter.formatAmount(AmountFormat.AUTO, amount)
        } else {
            OddsFormatter.formatAmount(amount)
        }
    }

    /**
     * The cases are checked in order. Stake too low wins whatever the other flags are. The custom
     * balance error shows only when validation passed, and b2bOnly picks the freebet balance text
     * over the cash balance text. Any other validation status hides this message, and
     * buildErrorState reports those statuses instead.
     */
    private fun buildStakeMessage(
        showCustomError: Boolean,
        b2bOnly: Boolean,
        status: BetValidationError
    ): TextViewState {
        return when {
            status == BetValidationError.ERROR_STAKE_TOO_LOW -> {
                // The minimum stake is formatted with the currency and placed into the resource
                // text through String.format.
                TextViewState(
                    true,
                    String.format(
                        appContext.getString(ResStrings.stakeTooLow),
                        currencyFormatter.formatDecimal(
                            AmountFormat.AUTO,
                            errorChecker.getMinStake()
                        )
                    )
                )
            }

            status == BetValidationError.STATUS_OK && showCustomError && b2bOnly -> {
                TextViewState(
                    true, appContext.getString(StringResources.insufficientFreebetBalance)
                )
            }

            status == BetValidationError.STATUS_OK && showCustomError -> {
                TextViewState(
                    true, appContext.getString(StringResources.insufficientBalance)
                )
            }

            else -> TextViewState(false)
        }
    }

    /**
     * Maps the selection-level validation errors to a visible text. The odds errors add a space
     * and the formatted limit taken from errorChecker. Any other status gives a hidden text.
     */
    private fun buildErrorState(status: BetValidationError): TextViewState {
        return when (status) {
            BetValidationError.ERROR_ENDED -> {
                TextViewState(
                    true, appContext.getString(
                        ResStrings.selectionClosed
                    )
                )
            }

            BetValidationError.ERROR_SUSPENDED -> {
                TextViewState(
                    true, appContext.getString(
                        ResStrings.selectionSuspended
                    )
                )
            }

            BetValidationError.ERROR_ODDS_TOO_LOW -> {
                TextViewState(
                    true,
                    appContext.getString(ResStrings.oddsTooLow) + " " + OddsFormatter.formatOdds(errorChecker.getMinOdds())
                )
            }

            BetValidationError.ERROR_FREEBET_ODDS_TOO_LOW -> {
                TextViewState(
                    true,
                    appContext.getString(ResStrings.oddsTooLow) + " " + OddsFormatter.formatOdds(errorChecker.getMinFreebetOdds())
                )
            }

            BetValidationError.ERROR_ODDS_TOO_HIGH -> {
                TextViewState(
                    true,
                    appContext.getString(ResStrings.oddsTooHigh) + " " + OddsFormatter.formatOdds(errorChecker.getMaxOdds())
                )
            }

            else -> TextViewState(false)
        }
    }

    /**
     * A suggested stake is enabled only when it fits the balance. Example: a stake of 20 with a
     * balance of 15 is disabled, while 15 with 15 is enabled.
     */
    private fun buildSuggestedStake(
        stake: Double,
        balance: Double,
        useAutoFormat: Boolean
    ): SuggestedStakeButtonViewState {
        return SuggestedStakeButtonViewState(
            text = formatAmount(
                amount = stake,
                useAutoFormat = useAutoFormat
            ),
            enabled = stake <= balance
        )
    }

    /**
     * Reads taxOnStakeRate. A null rate counts as 0, so the result is true only for a rate above
     * zero.
     */
    private fun ZalriTix.hasPositiveBonus(): Boolean {
        return (this.taxOnStakeRate?.compareTo(0.0) ?: 0) > 0
    }

    /**
     * The freebet flag changes the stake limit, the counter format, the counter icon, the return
     * and the stake message.
     */
    fun createJalvedorState(
        zalriTix: ZalriTix,
        selection: Selection,
        loggedInBalance: AvailableBalance,
        isFreebetChecked: Boolean,
        freebetMode: FreebetMode,
        suggestedStakes: SuggestedStakes,
        isStreaming: Boolean,
        placeBetButtonIsLoading: Boolean
    ): StreamAndBetBetSlipViewState {
        // The freebet option is offered whenever the bonus balance is above zero, whatever the
        // toggle's state.
        val hasFreeBet = loggedInBalance.bonus > 0.0
        // Example: with 50 available and a bonus of 5, a checked freebet limits the stake to 5,
        // and an unchecked one limits it to 50.
        val currentMaxStake =
            loggedInBalance.bonus.takeIf { isFreebetChecked }
                ?: loggedInBalance.available
        // This is true only when the stake is strictly above the limit. It feeds the balance error
        // and disables the place bet button.
        val cannotPlaceBet = selection.stake.compareTo(currentMaxStake.toBigDecimal()) > 0
        val counterDecorationDrawableEnd = IconResources.freebet

        // The return before calculateWinningsWithBonus. It is kept so it can be compared with the
        // final amount for the tax banner.
        val amount = calculateReturn(
            zalriTix,
            selection.stake,
            selection.odds.toBigDecimal(),
            isFreebetChecked,
            freebetMode
        )
        val finalAmount = calculateWinningsWithBonus(
            zalriTix,
            amount,
            regulationBehavior.getLevel()
        )
        // The validation result drives the odds tag, the selection error, the stake message and
        // whether the button is enabled.
        val betValidationError = errorChecker.validateSelection(selection, isFreebetChecked)

        // The length of the largest suggested stake, formatted with the currency, decides the
        // format of all three buttons. Seven or more characters switch every button to
        // OddsFormatter.
        val isWholePotentialWinningsText = currencyFormatter.formatAmount(AmountFormat.AUTO, suggestedStakes.third.toDouble()
        ).length <= 6
        val selectionViewState = SelectionViewState(
            marketName = selection.marketName,
            selectionName = selection.name,
            bettingTagViewState = BettingTagViewState(
                odds = when (betValidationError) {
                    // An ended selection shows " - " instead of its odds.
                    BetValidationError.ERROR_ENDED -> " - "
                    else -> OddsFormatter.formatAmount(selection.odds)
                },
                specs = BettingTagSpec(
                    type = when (betValidationError) {
                        // Only a suspended selection changes the tag type. Every other status
                        // keeps the default.
                        BetValidationError.ERROR_SUSPENDED -> OddsTrend.SUSPENDED
                        else -> OddsTrend.DEFAULT
                    }
                ),
            ),
            isEligibleForMission = selection.isEligibleForMission,
            error = buildErrorState(betValidationError)
        )
        // The fourth button opens a custom stake. It is enabled whenever the current limit is
        // above zero.
        val suggestedStakesViewState = SuggestedStakesViewState(
            button1 = buildSuggestedStake(
                suggestedStakes.first.toDouble(),
                currentMaxStake,
                isWholePotentialWinningsText
            ),
            button2 = buildSuggestedStake(
                suggestedStakes.second.toDouble(),
                currentMaxStake,
                isWholePotentialWinningsText
            ),
            button3 = buildSuggestedStake(
                suggestedStakes.third.toDouble(),
                currentMaxStake,
                isWholePotentialWinningsText
            ),
            button4 = SuggestedStakeButtonViewState(
                text = appContext.getString(JalveDorStrings.customStake),
                enabled = currentMaxStake > 0.0
            )
        )

        // A freebet stake is shown without the currency. The counter accepts input only while
        // streaming. Minus works only above zero and plus only below the current limit.
        val counterViewState = CounterViewState(
            value = currencyFormatter.formatDecimal(
                format = if (isFreebetChecked) AmountFormat.AUTO_NO_CURRENCY else AmountFormat.AUTO,
                value = selection.stake
            ),
            specs = CounterSpecs(
                size = CounterSize.SMALL,
                state = if (isStreaming) CounterEnabledState.ENABLED else CounterEnabledState.DISABLED,
                alignment = CounterIconPosition.END,
                startButtonEnabled = (selection.stake.toDouble() > 0.0),
                endButtonEnabled = (selection.stake.toDouble() < currentMaxStake),
                decoration = CounterDecoration.End(counterDecorationDrawableEnd).takeIf { isFreebetChecked }
                    ?: CounterDecoration.NoDecoration
            )
        )

        // cannotPlaceBet turns on the custom balance error, and the freebet flag picks which
        // balance text is used.
        val errorMessage = buildStakeMessage(
            cannotPlaceBet,
            isFreebetChecked,
            betValidationError
        )
        // The place bet button needs all of these: no load in progress, a stake above zero, a
        // stake within the limit, and a selection that passes validation.
        return StreamAndBetBetSlipViewState(
            selectionViewState = selectionViewState,
            counterViewState = counterViewState,
            suggestedStakesViewState = suggestedStakesViewState,
            winnings = currencyFormatter.formatDecimal(
                format = AmountFormat.AUTO,
                value = finalAmount
            ),
            hasFreebet = hasFreeBet,
            isFreebetChecked = isFreebetChecked,
            buttonViewState = ButtonViewState(
                text = AnnotatedString(appContext.getString(ResStrings.placeBet)),
                enabled = !placeBetButtonIsLoading &&
                    selection.stake > zeroDefault &&
                    !cannotPlaceBet && betValidationError == BetValidationError.STATUS_OK,
                loading = placeBetButtonIsLoading
            ),
            errorMessage = errorMessage,
            taxBannerTextViewState = if (finalAmount.compareTo(amount) == 0) {
                // The banner is hidden when the winnings step left the return unchanged. compareTo
                // ignores scale, so 25.0 and 25.00 count as equal.
                TextViewState(
                    visible = false,
                    text = null
                )
            } else {
                // The rate is shown as a whole percent, cut down rather than rounded: 0.15 shows
                // 15 and 0.155 also shows 15. A null rate shows 0.
                TextViewState(
                    visible = true,
                    text = appContext.getString(
                        ResStrings.TAX_ON_WINNINGS_BANNER,
                        ((zalriTix.taxOnWinningsRate ?: 0.0) * 100).toInt()
                    )
                )
            },
            taxOnStakeTextViewState = if (zalriTix.hasPositiveBonus()) {
                // Shown only when hasPositiveBonus holds, that is when the tax on stake rate is
                // above zero.
                TextViewState(
                    visible = true,
                    text = appContext.getString(StringResources.bonusInfo)
                )
            } else {
                TextViewState(
                    visible = false,
                    text = null
                )
            }
        )
    }

    /**
     * Only the first bet selection of the response is used. first() throws when the response has
     * no selections. The freebet flag comes from the response, not from the slip.
     */
    fun createRecapState(
        zalriTix: ZalriTix,
        placeBetResponse: PlaceBetsResponse,
        freebetMode: FreebetMode
    ): BetSlipRecapViewState {
        val bet = placeBetResponse.betSelections.first()
        val amount = calculateReturn(
            zalriTix,
            placeBetResponse.amount.toBigDecimal(),
            bet.odds.toBigDecimal(),
            placeBetResponse.isFreebet,
            freebetMode
        )
        val finalAmount = calculateWinningsWithBonus(
            zalriTix,
            amount,
            regulationBehavior.getLevel()
        )
        val potentialWinningsValue = currencyFormatter.formatDecimal(
                format = AmountFormat.AUTO,
            value = finalAmount
        )
        // The start value is a whole zero in the auto currency format.
        val potentialWinningsStartValue =
            currencyFormatter.formatWhole(AmountFormat.AUTO, 0)
        val stakeValue =
            currencyFormatter.formatAmount(AmountFormat.AUTO, placeBetResponse.amount)
        val title = StringResources.recapTitle
        val potentialWinningsTitle = ResStrings.potentialWinningsTitle
        val stakeTitle = ResStrings.stakeTitle
        val stakeDrawable =
            if (placeBetResponse.isFreebet) IconResources.freebet else null
        // An empty formatted odds string becomes null, so the odds are Gone.
        val odds = Visibility.fromNullable(OddsFormatter.formatAmount(bet.odds).ifEmpty { null })
        // The recap never shows old odds.
        val oldOdds = Visibility.Gone
        return BetSlipRecapViewState(
            title = title,
            potentialWinningsTitle = potentialWinningsTitle,
            potentialWinningsValue = potentialWinningsValue,
            potentialWinningsStartValue = potentialWinningsStartValue,
            stakeValue = stakeValue,
            stakeTitle = stakeTitle,
            stakeDrawable = stakeDrawable,
            odds = odds,
            oldOdds = oldOdds,
            displayOdds = true,
            displayBottomSheet = false
        )
    }

}
