/*
 * Turns a MultipleState plus ZalriTix settings into the BetSlipFooterViewState drawn by
 * BetSlipFooter. toFooterState reads strings and colours from the context, formats money with the
 * CurrencyFormatter and checks the balance through BalanceManager. It then derives each footer
 * section from the validation status, the taxes, the multiplus boost, the no-tax bonus and the
 * odds. The mapper keeps no state, so every call rebuilds the whole footer. Several sections share
 * the same set of statuses (OK, system minimum/maximum, stake null, stake too low), which are
 * treated as "no blocking error".
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.jalvedor.state.MultipleState
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.MoneyFactory
import app.ui.colors.Typography
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.multiplusInlineContent
import com.jaldavex.compose.extensions.noTaxPlInlineContent
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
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
import designsystem.ColorResources
import kotlinx.collections.immutable.persistentListOf
import app.lazy.PairFactory
import app.outcome.StakeFieldViewState

/**
 * context supplies strings and colours, balanceManager decides whether the freebet switch appears,
 * and currencyFormatter formats every amount in the footer.
 */
class BetSlipFooterMapper(
    private val context: Context,
    private val balanceManager: BalanceManager,
    private val currencyFormatter: CurrencyFormatter,
) {

    fun toFooterState(multipleState: MultipleState, settings: ZalriTix): BetSlipFooterViewState {
        // Used as the banner's visibility. For the non-blocking statuses the banner appears only
        // when a tax on winnings rate exists; every other status always shows it.
        val shouldShowStakeTax = when (multipleState.betStatus) {
            BetValidationResult.OK,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.STAKE_IS_NULL,
            BetValidationResult.STAKE_TOO_LOW,
            -> multipleState.taxes?.taxOnWinningsRate != null
            else -> true
        }
        // These strings appear both inside texts and as style markers further down. Markers are
        // matched by exact text, so both uses must take them from here.
        val noTax = context.getString(BetSlipStrings.noTax)
        val noTaxPl = context.getString(BetSlipStrings.noTaxPl)
        val multiplus = context.getString(BetSlipStrings.multiplus)

        val multiplusBoost = multipleState.multipleWinnings.bonus
        val isMultiplusBoosterActive = multiplusBoost != null
        val noTaxAcceptedAndNoTaxOnStake = multipleState.multipleWinnings.hasNoTaxOnStakeBonus
        // Winnings include the bonus only when a boost exists or the no-tax bonus applies;
        // otherwise the amount without bonus is shown.
        val winnings = if (isMultiplusBoosterActive || noTaxAcceptedAndNoTaxOnStake) {
            currencyFormatter.formatDecimal(AmountFormat.AUTO, multipleState.multipleWinnings.winnings.toBigDecimal())
        } else {
            currencyFormatter.formatDecimal(AmountFormat.AUTO, multipleState.multipleWinnings.winningsWithoutBonus.toBigDecimal())
        }

        // Strike-through applies for the no-tax bonus, or for a boost that is not in freebet and
        // whose amount is above zero. A freebet boost leaves the winnings plain.
        val winningsColorStyle = when {
            noTaxAcceptedAndNoTaxOnStake -> TextDecoration.LineThrough
            multiplusBoost != null && !multiplusBoost.isInFreebet && multiplusBoost.amount > MoneyFactory.zero -> TextDecoration.LineThrough
            else -> TextDecoration.None
        }

        val jalveDorFooterStateWinnings = WinningsViewState(
            text = winnings,
            textDecoration = winningsColorStyle,
        )

        val isBetButtonEnabled = multipleState.userCanPlaceBet
        val betButtonTitle = context.getString(BetSlipStrings.placeBet)
        // The amount is appended only for a stake above zero. Example: stake 10 without freebet
        // gives title + " " + formatted 10; with freebet the <icon_freebet> placeholder sits
        // between them; stake 0 leaves the title alone.
        val betButtonAmount = multipleState.stake
            .takeIf { it > MoneyFactory.zero }
            ?.let {
                val freebet = if (multipleState.isFreebet) {
                    " <icon_freebet> "
                } else {
                    null
                }
                (freebet ?: " ") + currencyFormatter.formatDecimal(AmountFormat.AUTO, it.toBigDecimal())
            }
        // The freebet inline content is always attached, even when the text holds no placeholder
        // for it.
        val betButtonAnnotatedStringState = AnnotatedStringState(
            text = betButtonTitle + (betButtonAmount ?: ""),
            embeddedImages = freebetInlineContent(),
        )
        val betButtonViewState = BetButtonViewState(betButtonAnnotatedStringState, enabled = isBetButtonEnabled)
        // The switch needs the balance to be enabled and the available balance to be strictly
        // above 0.0; otherwise null hides it.
        val freebetSwitchViewState = if (balanceManager.isBalanceEnabled && balanceManager.availableBalance > 0.0) {
            SwitchViewState(
                checked = multipleState.isFreebet,
            )
        } else {
            null
        }
        // Null when there is no stake tax rate. Otherwise the value is true when the rate is at
        // least 1, the stake is at or below zero, or the no-tax bonus applies. Example: rate 0.12,
        // stake 10 and no bonus give false.
        val displayTaxOnStakeProductionFeature = multipleState.taxes?.taxOnStakeRate?.let { taxOnStakeRate ->
            taxOnStakeRate >= MoneyFactory.ofInt(1) ||
                multipleState.stake <= MoneyFactory.zero ||
                noTaxAcceptedAndNoTaxOnStake
        }
        // Only shown when a tax on stake rate exists and none of the exclusions apply
        val displayTaxOnStake = if (displayTaxOnStakeProductionFeature == false) {
            // Only an explicit false shows the notice, so a null result (no rate) hides it just
            // like true does.
            context.getString(BetSlipStrings.taxOnStakeInfo)
        } else {
            null
        }
        // Drives the tax details icon. Example: stake 10 with a stake tax rate of 0.12 shows it;
        // stake 0 never does, whatever the rates.
        val isTaxOnWinnings = multipleState.stake > MoneyFactory.zero && (
            multipleState.taxes?.taxOnWinningsRate != null ||
                multipleState.taxes?.taxOnStakeRate?.let { it < MoneyFactory.ofInt(1) } == true
            )
        // Each blocking status has its own message. Any other status shows the tax on winnings
        // info when a rate exists, otherwise an empty string.
        val errorMessageText = when (multipleState.betStatus) {
            BetValidationResult.ODDS_TOO_HIGH -> context.getString(
                BetSlipStrings.oddsTooHigh,
                settings.combinedBetMaximumOdds.toBigDecimal().toInt(),
            )
            BetValidationResult.ODDS_TOO_LOW -> context.getString(BetSlipStrings.oddsTooLow) + " " +
                OddsFormatter.formatOdds(settings.minimumOddsLimit.toBigDecimal())
            BetValidationResult.FREEBET_ODDS_TOO_LOW -> context.getString(BetSlipStrings.freebetOddsTooLow)
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> context.getString(BetSlipStrings.allSelectionsSuspended)
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED -> context.getString(BetSlipStrings.allSelectionsClosed)
            BetValidationResult.MULTIPLE_SINGLE_ONLY,
            BetValidationResult.MULTIPLE_NOT_COMBINABLE,
            -> context.getString(BetSlipStrings.notCombinable)
            BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION -> context.getString(BetSlipStrings.lessThanTwoValidSelections)
            BetValidationResult.WINNINGS_TOO_HIGH -> context.getString(
                BetSlipStrings.winningsTooHigh,
                currencyFormatter.formatDecimal(AmountFormat.AUTO, settings.taxOnWinningsThreshold?.toBigDecimal() ?: zeroDefault),
            )
            BetValidationResult.MULTIPLE_BOOST_AMOUNT_EXCEEDED -> context.getString(BetSlipStrings.boostAmountExceeded)
            else -> multipleState.taxes?.taxOnWinningsRate?.let {
                // Arguments: the threshold (0.0 when missing) and the rate times 100, both without
                // currency. Example: rate 0.1 fills in 10.
                String.format(
                    context.getString(BetSlipStrings.taxOnWinningsInfo),
                    currencyFormatter.formatAmount(
                        AmountFormat.AUTO_NO_CURRENCY,
                        settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble() ?: 0.0,
                    ),
                    currencyFormatter.formatAmount(
                        AmountFormat.AUTO_NO_CURRENCY,
                        it.multiply(MoneyFactory.ofInt(100)).toBigDecimal().toDouble(),
                    ),
                )
            }.orEmpty()
        }

        // The banner is informative only for the non-blocking statuses with a tax on winnings
        // rate. Those are also the only cases where those statuses show it, so they never produce
        // a visible negative banner.
        val footerError = FooterErrorViewState(
            visible = shouldShowStakeTax,
            text = errorMessageText,
            specs = BannerSpecs(
                style = BannerPlacement.STICKY,
                type =
                when (multipleState.betStatus) {
                    BetValidationResult.OK,
                    BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
                    BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
                    BetValidationResult.STAKE_IS_NULL,
                    BetValidationResult.STAKE_TOO_LOW,
                    -> if (multipleState.taxes?.taxOnWinningsRate != null) BannerType.INFORMATIVE else BannerType.NEGATIVE
                    else -> BannerType.NEGATIVE
                },
            ),
        )

        // Used as displayStakeRow. Example: MULTIPLE_ALL_SELECTIONS_SUSPENDED or ODDS_TOO_HIGH
        // hide the stake field and betting tag.
        val shouldShowEventsPerformanceTax = when (multipleState.betStatus) {
            BetValidationResult.OK,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.STAKE_IS_NULL,
            BetValidationResult.STAKE_TOO_LOW,
            BetValidationResult.WINNINGS_TOO_HIGH,
            BetValidationResult.MULTIPLE_BOOST_AMOUNT_EXCEEDED,
            -> true
            else -> false
        }

        // Used as displayBonusRow: true for any boost whose amount is above zero, freebet or not,
        // or for the no-tax bonus.
        val eventCounterStateIsErrorState =
            multiplusBoost?.takeIf { it.amount > MoneyFactory.zero } != null || noTaxAcceptedAndNoTaxOnStake

        // The non-boosted odds appear only when boosted odds exist, so a slip without a boost
        // shows no text here.
        val tagViewState = TextViewState(
            visible = multipleState.multipleOdds.boostedOdds != null,
            text = multipleState.multipleOdds.nonBoostedOdds
                .takeIf { multipleState.multipleOdds.boostedOdds != null }
                ?.let { OddsFormatter.formatOdds(it.toBigDecimal()) },
        )
        // When every selection is closed the tag shows " - " in place of the effective odds.
        val tagTitle = when (multipleState.betStatus) {
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED -> " - "
            else -> OddsFormatter.formatOdds(multipleState.multipleOdds.effectiveOdds.toBigDecimal())
        }
        // Only MULTIPLE_ALL_SELECTIONS_SUSPENDED marks the tag as suspended; every other status
        // uses the default trend.
        val bettingTagSpec = BettingTagSpec(
            type =
            when (multipleState.betStatus) {
                BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> OddsTrend.SUSPENDED
                else -> OddsTrend.DEFAULT
            },
        )
        val bettingTagViewState = BettingTagViewState(
            odds = tagTitle,
            specs = bettingTagSpec,
        )
        // The combined label (no-tax plus multiplus) is built only when the no-tax bonus applies
        // and the boost has a positive percentage and amount. Otherwise: the no-tax bonus alone
        // gives its label; a non-freebet boost of amount 5 and 12.5% gives noTax, icon, label and
        // "12%", since toInt truncates; a freebet boost drops the noTax prefix; no boost gives "".
        val displayTaxOnWinningsRate: String = if (!noTaxAcceptedAndNoTaxOnStake || multiplusBoost == null || multiplusBoost.percentage <= 0.0 || multiplusBoost.amount <= MoneyFactory.zero) {
            when {
                noTaxAcceptedAndNoTaxOnStake -> "$noTaxPl <icon_no_tax_pl> ${context.getString(BetSlipStrings.noTaxPlDescription).uppercase()}"
                multiplusBoost != null && !multiplusBoost.isInFreebet && multiplusBoost.amount > MoneyFactory.zero -> "$noTax <icon_multiplus> ${context.getString(BetSlipStrings.boostLabel)} ${multiplusBoost.percentage.toInt()}%"
                multiplusBoost != null -> "<icon_multiplus> ${context.getString(BetSlipStrings.boostLabel)} ${multiplusBoost.percentage.toInt()}%"
                else -> ""
            }
        } else {
            "$noTaxPl <icon_no_tax_pl> $multiplus <icon_multiplus> ${context.getString(BetSlipStrings.boostLabel)} ${multiplusBoost.percentage.toInt()}%"
        }

        // Both placeholders used above need inline content: <icon_multiplus>, and
        // <icon_no_tax_pl>, which is tinted with the neutral card colour.
        val multiplusInlineContent = multiplusInlineContent() + noTaxPlInlineContent(Color(context.getColor(ColorResources.uiComponentsCarddarkNeutralLevel0)))

        // The percentage marker uses the same toInt text as the label, so "12%" in the text
        // matches "12%" here. Any marker that is absent from the text has nothing to style.
        val multiplusStyle = mutableListOf<Pair<Marker, UiStyle>>().apply {
            add(PairFactory.of(Marker.StringMarker(noTax), UiStyle.TextUiStyle(Typography.body14Medium())))
            multiplusBoost?.let {
                add(PairFactory.of(Marker.StringMarker("${it.percentage.toInt()}%"), UiStyle.TextUiStyle(Typography.body14Regular())))
            }
            add(PairFactory.of(Marker.StringMarker(context.getString(BetSlipStrings.boostLabel)), UiStyle.TextUiStyle(Typography.title16Semibold())))
            add(PairFactory.of(Marker.StringMarker(context.getString(BetSlipStrings.noTaxPlDescription)), UiStyle.TextUiStyle(Typography.title16Semibold())))
            add(PairFactory.of(Marker.StringMarker(multiplus), UiStyle.TextUiStyle(Typography.body14Medium())))
            add(PairFactory.of(Marker.StringMarker(noTaxPl), UiStyle.TextUiStyle(Typography.body14Medium())))
        }
        val eventsPerformanceTaxViewState = AnnotatedStringState(
            text = displayTaxOnWinningsRate,
            uiStyles = multiplusStyle,
            embeddedImages = multiplusInlineContent,
        )

        // Bonus amount: the no-tax bonus or a non-freebet, non-zero boost shows the full winnings;
        // no boost shows nothing; a freebet or zero boost shows "+ <icon_freebet> " followed by
        // the boost amount.
        val winningsAnnotatedString = when {
            noTaxAcceptedAndNoTaxOnStake -> currencyFormatter.formatDecimal(AmountFormat.AUTO, multipleState.multipleWinnings.winnings.toBigDecimal())
            multiplusBoost == null -> ""
            !multiplusBoost.isInFreebet && multiplusBoost.amount.toBigDecimal().toDouble() != 0.0 -> currencyFormatter.formatDecimal(AmountFormat.AUTO, multipleState.multipleWinnings.winnings.toBigDecimal())
            else -> "+ <icon_freebet> " + currencyFormatter.formatDecimal(AmountFormat.AUTO, multiplusBoost.amount.toBigDecimal())
        }
        val winningsInlineContent = freebetInlineContent()

        // Styles exist only for the freebet or zero-amount boost, matching the formatted boost
        // amount in that text. The font style and the weight are added as two entries for the same
        // marker, and either may be null when the typography lacks it.
        val winningsAnnotatedStyle = mutableListOf<Pair<Marker, UiStyle?>>().apply {
            multiplusBoost?.let {
                if (it.isInFreebet || it.amount.toBigDecimal().toDouble() == 0.0) {
                    add(
                        PairFactory.of(
                            Marker.StringMarker(currencyFormatter.formatDecimal(AmountFormat.AUTO, it.amount.toBigDecimal())),
                            Typography.body14Regular().fontStyle?.let { fontStyle -> UiStyle.FontUiStyle(fontStyle) },
                        ),
                    )
                    add(
                        PairFactory.of(
                            Marker.StringMarker(currencyFormatter.formatDecimal(AmountFormat.AUTO, it.amount.toBigDecimal())),
                            Typography.body14Regular().fontWeight?.let { fontWeight -> UiStyle.FontWeightUiStyle(fontWeight) },
                        ),
                    )
                }
            }
        }
        // mapNotNull drops the entries whose style is null, keeping only the styles that can
        // actually be applied.
        val amountTopRightViewState = AnnotatedStringState(
            text = winningsAnnotatedString,
            uiStyles = winningsAnnotatedStyle.mapNotNull { (marker, style) -> style?.let { marker to it } },
            embeddedImages = winningsInlineContent,
        )

        // Only STAKE_TOO_LOW puts the field in its error state and adds a message holding the
        // formatted minimum stake; every other status gives the default state and no messages.
        val stakeViewState = StakeFieldViewState(
            value = multipleState.stake,
            specs = InputFieldSpecs(
                size = InputFieldSize.SMALL,
                state =
                when (multipleState.betStatus) {
                    BetValidationResult.STAKE_TOO_LOW -> InputFieldState.ERROR
                    else -> InputFieldState.DEFAULT
                },
            ),
            validationMessages =
            when (multipleState.betStatus) {
                BetValidationResult.STAKE_TOO_LOW -> persistentListOf(
                    ValidationMessage(
                        text = context.getString(
                            BetSlipStrings.stakeTooLow,
                            currencyFormatter.formatDecimal(AmountFormat.AUTO, settings.minimumStakeAmount.toBigDecimal()),
                        ),
                        style = InputFieldStepStatus.ERROR,
                    ))
                else -> persistentListOf()
            },
        )

        // The local names map onto the view state as: shouldShowEventsPerformanceTax to
        // displayStakeRow, eventCounterStateIsErrorState to displayBonusRow,
        // eventsPerformanceTaxViewState to bonusPercentage, and amountTopRightViewState to bonus.
        return BetSlipFooterViewState(
            winnings = jalveDorFooterStateWinnings,
            errorViewState = footerError,
            taxOnStake = displayTaxOnStake,
            displayTaxDetailsButton = isTaxOnWinnings,
            betButtonViewState = betButtonViewState,
            freebetSwitchViewState = freebetSwitchViewState,
            displayBonusRow = eventCounterStateIsErrorState,
            displayStakeRow = shouldShowEventsPerformanceTax,
            nonBoostedOdds = tagViewState,
            bettingTagViewState = bettingTagViewState,
            bonusPercentage = eventsPerformanceTaxViewState,
            bonus = amountTopRightViewState,
            stakeState = stakeViewState,
        )
    }
}
