/*
 * Turns one SystemState and the ZalriTix limits into a complete BetSlipFooterViewState in a single
 * createState call, and keeps no state between calls. The bet status drives parts that must agree
 * with each other: hasBannerText, resolveBannerText and resolveBannerType build the sticky banner,
 * isStakeRelatedError hides the stake row, and buildStakeInputField marks the stake field. Tax
 * rates decide the stake tax text, the tax details button and the fallback banner. The balance
 * manager decides whether a freebet switch appears. Amounts go through currencyFormatter and odds
 * through OddsFormatter.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType
import com.jaldavex.tactics.inputfields.InputFieldSize
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.switch_.SwitchViewState
import com.jaldavex.user.balance.BalanceManager
import app.jalvedor.state.SystemState
import app.betting.ZalriTix
import app.betting.BetTemplate
import app.betting.BetValidationResult
import app.betting.Decimal
import app.betting.MoneyFactory
import app.outcome.StakeFieldViewState
import kotlinx.collections.immutable.persistentListOf

/**
 * Maps SystemState and ZalriTix to the footer view state. Every text comes from appContext
 * strings and currencyFormatter, so the output depends on locale and currency.
 */
class BetSlipFooterMapper2(
    private val appContext: Context,
    private val balanceManager: BalanceManager,
    private val currencyFormatter: CurrencyFormatter
) {
    /**
     * Builds every footer field from the given snapshot. Fields not set here, such as the bonus
     * row, betting tag and non-boosted odds, keep the defaults of BetSlipFooterViewState.
     */
    fun createState(
        systemState: SystemState,
        settings: ZalriTix
    ): BetSlipFooterViewState {
        // A stake tax rate of 1 or more counts as absent, so taxOnStake is then null and that rate
        // alone cannot show the tax details button. For example, a rate of 0.05 gives the fixed
        // TAX_ON_STAKE_BANNER text, which does not include the rate. The button also needs a stake
        // above zero, so a zero stake hides it even when a winnings tax exists.
        return BetSlipFooterViewState(
            winnings = WinningsViewState(
                text = currencyFormatter.formatDecimal(
                    AmountFormat.AUTO,
                    systemState.winnings.toBigDecimal()
                )
            ),
            errorViewState = buildBannerState(systemState, settings),
            taxOnStake = systemState
                .taxes
                ?.taxOnStakeRate
                ?.takeIf { it < MoneyFactory.ofInt(1) }
                ?.let { appContext.getString(BetSlipStrings.TAX_ON_STAKE_BANNER) },

            displayTaxDetailsButton = systemState.stake > MoneyFactory.zero &&
                    (systemState.taxes?.taxOnWinningsRate != null || systemState.taxes?.taxOnStakeRate?.takeIf { it < MoneyFactory.ofInt(1) } != null),

            betButtonViewState = buildFooterState(systemState),
            freebetSwitchViewState = systemState.takeIf {
                // The switch is null, and so hidden, unless balances are enabled and the available
                // balance is above 0.0. When it is shown, its checked state mirrors isFreebet.
                balanceManager.isBalanceEnabled && balanceManager.availableBalance > 0.0
            }?.let { state ->
                SwitchViewState(checked = state.isFreebet)
            },

            displayStakeRow = !isStakeRelatedError(systemState),
            stakeState = buildStakeInputField(systemState, settings),
            currentSystemTemplate = SystemTemplateState(
                systemTemplate = systemState.selectedTemplate,
                systemTranslation = formatSelectionLabel(appContext, systemState.selectedTemplate)
            ),
            availableSystemTemplates = systemState.templates.map { template ->
                SystemTemplateState(
                    systemTemplate = template,
                    systemTranslation = formatSelectionLabel(appContext, template)
                )
            },
            totalStake = currencyFormatter.formatDecimal(
                AmountFormat.AUTO,
                systemState.totalStake.toBigDecimal()
            ),
        )
    }

    /**
     * Only STAKE_TOO_LOW puts the field into the error state. Every other status, including those
     * that hide the stake row, gives a DEFAULT field with no messages.
     */
    private fun buildStakeInputField(
        systemState: SystemState,
        settings: ZalriTix
    ): StakeFieldViewState {
        val isStakeError =
            systemState.betStatus == BetValidationResult.STAKE_TOO_LOW
        return StakeFieldViewState(
            value = systemState.stake,
            specs = InputFieldSpecs(
                size = InputFieldSize.SMALL,
                state = if (isStakeError) InputFieldState.ERROR else InputFieldState.DEFAULT
            ),
            validationMessages = if (isStakeError) {
                // The message embeds the minimum stake from settings, formatted with AUTO so the
                // currency is included.
                persistentListOf(
                    ValidationMessage(
                        text = appContext.getString(
                            BetSlipStrings.STAKE_TOO_LOW_ERROR,
                            currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                settings.minimumStakeAmount.toBigDecimal()
                            )
                        ),
                        style = InputFieldStepStatus.ERROR
                    )
                )
            } else {
                persistentListOf()
            }
        )
    }

    /**
     * Returns true for the seven statuses whose banner takes the place of the stake row, and
     * createState shows the row only when this is false. WINNINGS_TOO_HIGH is not in this list, so
     * that banner appears with the stake row still visible.
     */
    private fun isStakeRelatedError(systemState: SystemState): Boolean {
        return when (systemState.betStatus) {
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationResult.MULTIPLE_SINGLE_ONLY,
            BetValidationResult.MULTIPLE_NOT_COMBINABLE,
            BetValidationResult.FREEBET_ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_HIGH -> true

            else -> false
        }
    }

    /**
     * Visibility, text and type are each worked out from betStatus separately. A status added to
     * one of the three when blocks needs matching entries in the other two.
     */
    private fun buildBannerState(
        systemState: SystemState,
        settings: ZalriTix
    ): FooterErrorViewState {
        return FooterErrorViewState(
            visible = hasBannerText(systemState),
            text = resolveBannerText(systemState, settings),
            specs = BannerSpecs(
                style = BannerPlacement.STICKY,
                type = resolveBannerType(systemState)
            )
        )
    }

    /**
     * Any status outside the eight error cases gives INFORMATIVE when a winnings tax rate exists
     * and NEGATIVE otherwise. That NEGATIVE fallback always comes with empty text and visible
     * false.
     */
    private fun resolveBannerType(systemState: SystemState): BannerType {
        return when (systemState.betStatus) {
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationResult.MULTIPLE_SINGLE_ONLY,
            BetValidationResult.MULTIPLE_NOT_COMBINABLE,
            BetValidationResult.FREEBET_ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_HIGH,
            BetValidationResult.WINNINGS_TOO_HIGH -> BannerType.NEGATIVE

            else -> {
                // Check for tax on winnings
                if (systemState.taxes?.taxOnWinningsRate != null) {
                    BannerType.INFORMATIVE
                } else {
                    BannerType.NEGATIVE
                }
            }
        }
    }

    private fun resolveBannerText(
        systemState: SystemState,
        settings: ZalriTix
    ): String {
        // Statuses are grouped so that both system selection counts share SYSTEM_SELECTIONS_ERROR
        // and the three multiple-bet statuses share MULTIPLE_BET_ERROR.
        return when (systemState.betStatus) {
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION -> {
                appContext.getString(BetSlipStrings.SYSTEM_SELECTIONS_ERROR)
            }

            BetValidationResult.MULTIPLE_SINGLE_ONLY,
            BetValidationResult.MULTIPLE_NOT_COMBINABLE,
            BetValidationResult.FREEBET_ODDS_TOO_LOW -> {
                appContext.getString(BetSlipStrings.MULTIPLE_BET_ERROR)
            }

            BetValidationResult.ODDS_TOO_LOW -> {
                appContext.getString(
                    BetSlipStrings.ODDS_TOO_LOW_ERROR,
                    OddsFormatter.formatOdds(settings.minimumOddsLimit.toBigDecimal())
                )
            }

            // The maximum combined odds are truncated to an integer before they are inserted, so
            // 150.75 shows as 150.
            BetValidationResult.ODDS_TOO_HIGH -> {
                appContext.getString(
                    BetSlipStrings.ODDS_TOO_HIGH_ERROR,
                    settings.combinedBetMaximumOdds.toBigDecimal().toInt()
                )
            }

            // A missing maximumWinningsLimit falls back to zeroDefault.
            BetValidationResult.WINNINGS_TOO_HIGH -> {
                appContext.getString(
                    BetSlipStrings.WINNINGS_TOO_HIGH_ERROR,
                    currencyFormatter.formatDecimal(
                        AmountFormat.AUTO,
                        settings.maximumWinningsLimit?.toBigDecimal() ?: zeroDefault
                    ),
                )
            }

            else -> {
                // Check for tax on winnings
                val taxOnWinningsRate = systemState.taxes?.taxOnWinningsRate
                // For example, a threshold of 1000 and a rate of 0.2 give the arguments 1000 and
                // 20, both formatted without currency. A missing threshold is formatted as 0.0.
                // Statuses with no text of their own, such as STAKE_TOO_LOW, end up here, so they
                // show either the tax banner or an empty string.
                if (taxOnWinningsRate != null) {
                    String.format(
                        appContext.getString(BetSlipStrings.TAX_ON_WINNINGS_BANNER),
                        currencyFormatter.formatAmount(
                            AmountFormat.AUTO_NO_CURRENCY,
                            settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble() ?: 0.0
                        ),
                        currencyFormatter.formatAmount(
                            AmountFormat.AUTO_NO_CURRENCY,
                            (taxOnWinningsRate * MoneyFactory.ofInt(100)).toBigDecimal().toDouble()
                        )
                    )
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Visible for the same eight statuses that have their own text. For any other status it is
     * visible only when a winnings tax rate exists, which is exactly when resolveBannerText
     * returns non-empty text.
     */
    private fun hasBannerText(systemState: SystemState): Boolean {
        return when (systemState.betStatus) {
            BetValidationResult.SYSTEM_MAX_NUMBER_OF_SELECTION,
            BetValidationResult.SYSTEM_MIN_NUMBER_OF_SELECTION,
            BetValidationResult.MULTIPLE_SINGLE_ONLY,
            BetValidationResult.MULTIPLE_NOT_COMBINABLE,
            BetValidationResult.FREEBET_ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_LOW,
            BetValidationResult.ODDS_TOO_HIGH,
            BetValidationResult.WINNINGS_TOO_HIGH -> true

            else -> systemState.taxes?.taxOnWinningsRate != null
        }
    }

    // Upper bound of the total stake that is still shown on the bet button
    private fun maxLimit(systemState: SystemState): Decimal {
        // The freebet bound is lower than the money bound. A total above whichever bound applies
        // is left off the bet button.
        return if (systemState.isFreebet) {
            Decimal(999999999999.0)
        } else {
            Decimal(99999999999999.0)
        }
    }

    /**
     * The button is enabled only from userCanPlaceBet. Its text is the BET_BUTTON_TEXT label, then
     * a separator, then the formatted total.
     */
    private fun buildFooterState(systemState: SystemState): BetButtonViewState {
        return BetButtonViewState(
            enabled = systemState.userCanPlaceBet,
            text = appContext.getString(BetSlipStrings.BET_BUTTON_TEXT).let { betButtonLabel ->
                val freebetIcon =
                    if (systemState.isFreebet) " <icon_freebet> " else " "
                // The total appears only when it is above zero and within maxLimit. Otherwise it
                // is an empty string, so a zero total leaves just the label and the separator.
                val formattedBetValue =
                    systemState
                        .totalStake
                        .takeIf { it > MoneyFactory.zero && it <= maxLimit(systemState) }
                        ?.let { amount ->
                            currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                amount.toBigDecimal()
                            )
                        } ?: ""
                // embeddedImages is always freebetInlineContent(), even when the text carries no
                // <icon_freebet> token.
                AnnotatedStringState(
                    text = betButtonLabel + freebetIcon + formattedBetValue,
                    embeddedImages = freebetInlineContent()
                )
            }
        )
    }

    // Known system fractions get the localized label, any other value is shown as is
    private fun formatFraction(
        context: Context,
        betTemplate: BetTemplate
    ): String {
        // Only pairs k/n with 2 ≤ k < n ≤ 8 are listed. For example, "3/5" goes through
        // FRACTION_FORMAT, while "1/3" or "2/9" is returned unchanged.
        return when (betTemplate.value) {
            "2/3", "2/4", "2/5", "2/6", "2/7", "2/8",
            "3/4", "3/5", "3/6", "3/7", "3/8",
            "4/5", "4/6", "4/7", "4/8",
            "5/6", "5/7", "5/8",
            "6/7", "6/8",
            "7/8" -> {
                context.getString(BetSlipStrings.FRACTION_FORMAT)
                    .format(betTemplate.value)
            }

            else -> betTemplate.value
        }
    }

    /**
     * Fills SELECTION_LABEL_FORMAT with the fraction label first and numberOfBet second, so the
     * resource must take its arguments in that order. createState uses it for the current template
     * and for each available one.
     */
    private fun formatSelectionLabel(context: Context, betTemplate: BetTemplate): String {
        val str = context.getString(BetSlipStrings.SELECTION_LABEL_FORMAT)
        return String.format(str, formatFraction(context, betTemplate), betTemplate.numberOfBet)
    }
}
