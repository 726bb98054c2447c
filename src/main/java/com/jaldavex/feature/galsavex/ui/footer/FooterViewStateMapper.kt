/*
 * Turns one edit-bet state, plus the betting settings, into the whole bet-slip footer view state
 * in a single call to toViewState. Each footer piece is derived on its own from the same state:
 * the place-bet button, the winnings and bonus lines, tax visibility, the banner and the odds.
 * Labels and colours come from the app context, and every money amount goes through the injected
 * currency formatter. Apart from those two dependencies the mapper keeps no state, so repeated
 * calls with the same input give equal output.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.MoneyFactory
import app.jalvedor.state.EditBetState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.multiplusInlineContent
import com.jaldavex.compose.extensions.noTaxPlInlineContent
import com.jaldavex.feature.galsavex.ui.BetSlipStrings
import com.jaldavex.sdk.extension.roundToScale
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
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsTrend
import designsystem.ColorResources
import javax.inject.Inject
import app.outcome.StakeFieldViewState
import app.lazy.PairFactory
import theme.body14Medium
import theme.body14Regular
import theme.title16Semibold

class FooterViewStateMapper @Inject constructor(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter
) {

    fun toViewState(
        state: EditBetState,
        settings: ZalriTix
    ): BetSlipFooterViewState {
        // The button is enabled straight from userCanPlaceBet, and its label is always the
        // place-bet string, whatever the validation status.
        val isUserCanPlaceBet = state.userCanPlaceBet
        val buttonText = appContext.getString(BetSlipStrings.placeBet)
        // The banner shows for any status outside these four, and also whenever a tax-on-winnings
        // rate exists. For example, status OK with a winnings tax rate of 0.1 is visible, and its
        // text comes from the tax branch further down.
        val isVisible = state.status !in listOf(
            BetValidationResult.OK,
            BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED,
            BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED
        ) || state.taxes?.taxOnWinningsRate != null

        // These three titles are written into the bonus-percentage text and are also used below as
        // style markers. A marker only takes effect where its string appears in the text verbatim.
        val yellow = appContext.getString(BetSlipStrings.multiplusTitle)
        val green = appContext.getString(BetSlipStrings.noTaxTitle)
        val blue = appContext.getString(BetSlipStrings.multiplusWithNoTaxTitle)
        // A null bonus means no multiplus or freebet applies. The branches below treat null as "no
        // bonus" rather than as zero.
        val freebet = state.winnings.bonus

        val winningsText = currencyFormatter.formatDecimal(
            AmountFormat.AUTO,
            state.winnings.let {
                // The amount without the bonus is shown only when there is neither a bonus nor a
                // no-tax-on-stake bonus. In every other case the total including the bonus is
                // formatted.
                if (it.bonus == null && !it.hasNoTaxOnStakeBonus) it.winningsWithoutBonus
                else it.winnings
            }.toBigDecimal()
        )

        // The stake row always shows a small, disabled field holding the bet's stake. The
        // non-boosted odds show only when their scaled value differs from the current odds, and
        // the odds tag always uses the default trend.
        return BetSlipFooterViewState(
            betButtonViewState = BetButtonViewState(
                enabled = isUserCanPlaceBet,
                text = AnnotatedStringState(buttonText)
            ),
            displayBonusRow = state.run {
                // Elvis binds tighter than ||, so a null bonus or null amount counts as false
                // before the no-tax check is OR-ed in. The row shows for a positive bonus amount
                // or a no-tax-on-stake bonus.
                winnings.bonus?.amount?.let { it > MoneyFactory.zero } ?: false || winnings.hasNoTaxOnStakeBonus
            },
            displayStakeRow = true,
            winnings = WinningsViewState(
                text = winningsText,
                textDecoration = when {
                    // Strike-through makes WinningsViewState pick the loss colour, signalling that
                    // the bonus row below carries the other amount.
                    state.winnings.hasNoTaxOnStakeBonus -> TextDecoration.LineThrough
                    // A freebet that is already in freebet mode, or has a zero amount, leaves the
                    // winnings undecorated.
                    freebet != null && !freebet.isInFreebet && freebet.amount > MoneyFactory.zero -> TextDecoration.LineThrough
                    else -> TextDecoration.None
                }
            ),
            bonusPercentage = AnnotatedStringState(
                text = when {
                    // Branch order matters. The combined no-tax-plus-multiplus label needs a
                    // positive percentage and must be tested before the plain no-tax case. The
                    // percentage is truncated by toInt, so 15.7 shows as "15%".
                    state.winnings.hasNoTaxOnStakeBonus && freebet != null && freebet.percentage > 0.0 -> {
                        "$green <icon_no_tax_pl> $blue <icon_multiplus> " +
                                "${appContext.getString(BetSlipStrings.multiplusLabel)} " +
                                "${freebet.percentage.toInt()}%"
                    }
                    // With a no-tax bonus but no positive percentage, only the green title and the
                    // upper-cased no-tax label appear.
                    state.winnings.hasNoTaxOnStakeBonus -> {
                        "$green <icon_no_tax_pl> ${appContext.getString(BetSlipStrings.noTaxLabel).uppercase()}"
                    }
                    // The yellow multiplus title appears only for a positive freebet that is not
                    // in freebet mode, matching the strike-through rule above.
                    freebet != null && !freebet.isInFreebet && freebet.amount > MoneyFactory.zero -> {
                        "$yellow <icon_multiplus> ${appContext.getString(BetSlipStrings.multiplusLabel)} " +
                                "${freebet.percentage.toInt()}%"
                    }
                    // Any other non-null freebet, meaning one in freebet mode or with a zero
                    // amount, shows just the icon, label and percentage, without a title.
                    freebet != null -> {
                        "<icon_multiplus> ${appContext.getString(BetSlipStrings.multiplusLabel)} " +
                                "${freebet.percentage.toInt()}%"
                    }
                    else -> ""
                },
                embeddedImages =
                    multiplusInlineContent() +
                    noTaxPlInlineContent(Color(appContext.getColor(ColorResources.uiComponentsCarddarkNeutralLevel0))),
                uiStyles = listOf(
                    PairFactory.of(Marker.StringMarker(yellow), UiStyle.TextUiStyle(body14Medium())),
                    freebet?.let {
                        // This marker must produce the same "15%" string as the text branches. It
                        // is null without a freebet and is then dropped by filterNotNull, while
                        // title markers stay listed even when their title is absent from the text.
                        PairFactory.of(Marker.StringMarker("${it.percentage.toInt()}%"), UiStyle.TextUiStyle(body14Regular()))
                    },
                    PairFactory.of(
                        Marker.StringMarker(appContext.getString(BetSlipStrings.multiplusLabel)),
                        UiStyle.TextUiStyle(title16Semibold())
                    ),
                    PairFactory.of(
                        Marker.StringMarker(appContext.getString(BetSlipStrings.noTaxLabel)),
                        UiStyle.TextUiStyle(title16Semibold())
                    ),
                    PairFactory.of(Marker.StringMarker(blue), UiStyle.TextUiStyle(body14Medium())),
                    PairFactory.of(Marker.StringMarker(green), UiStyle.TextUiStyle(body14Medium()))
                ).filterNotNull(),
            ),
            bonus = AnnotatedStringState(
                text = when {
                    // The no-tax bonus wins over any freebet here. The row then shows the amount
                    // without the bonus, next to the struck-through total.
                    state.winnings.hasNoTaxOnStakeBonus -> {
                        currencyFormatter.formatDecimal(AmountFormat.AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
                    }
                    // No freebet and no no-tax bonus gives an empty bonus text. The row itself is
                    // already hidden in that case by displayBonusRow.
                    freebet == null -> ""
                    // A positive freebet outside freebet mode shows the amount without the bonus,
                    // mirroring the strike-through case. Every remaining freebet falls to the "+
                    // freebet amount" form.
                    !freebet.isInFreebet && freebet.amount.toBigDecimal().toDouble() != 0.0 -> {
                        currencyFormatter.formatDecimal(AmountFormat.AUTO, state.winnings.winningsWithoutBonus.toBigDecimal())
                    }
                    else -> "+ <icon_freebet> ${currencyFormatter.formatDecimal(AmountFormat.AUTO, freebet.amount.toBigDecimal())}"
                },
                embeddedImages = freebetInlineContent(),
                uiStyles = listOfNotNull(
                    freebet?.takeIf { it.isInFreebet || it.amount.toBigDecimal().roundToScale() == zeroDefault }?.let {
                        // The marker is the formatted freebet amount, so it styles the amount
                        // inside the "+ freebet" text. These entries are built only when the
                        // freebet is in freebet mode or its rounded amount equals zeroDefault.
                        PairFactory.of(
                            Marker.StringMarker(
                                currencyFormatter.formatDecimal(AmountFormat.AUTO, it.amount.toBigDecimal())
                            ),
                            body14Regular().fontStyle?.let { fontStyle -> UiStyle.FontUiStyle(fontStyle) }
                        )
                    },
                    freebet?.takeIf { it.isInFreebet || it.amount.toBigDecimal().roundToScale() == zeroDefault }?.let {
                        // Same marker again, this time carrying the font weight instead of the
                        // font style. Either entry is discarded by mapNotNull when body14Regular
                        // leaves that attribute null.
                        PairFactory.of(
                            Marker.StringMarker(
                                currencyFormatter.formatDecimal(AmountFormat.AUTO, it.amount.toBigDecimal())
                            ),
                            body14Regular().fontWeight?.let { fontWeight -> UiStyle.FontWeightUiStyle(fontWeight) }
                        )
                    }
                ).mapNotNull { (marker, style) -> style?.let { marker to it } }
            ),
            stakeState = StakeFieldViewState(
                value = state.bet.stake,
                specs = InputFieldSpecs(
                    size = InputFieldSize.SMALL,
                    state = InputFieldState.DISABLED
                )
            ),
            displayTaxDetailsButton = state.run {
                // The button shows for a stake tax rate below 1, or for any winnings tax rate. A
                // stake rate of 0.88 shows it, while a rate of exactly 1 does not.
                taxes?.taxOnStakeRate?.takeIf { it < MoneyFactory.ofInt(1) } != null || taxes?.taxOnWinningsRate != null
            },
            taxOnStake = state.taxes?.taxOnStakeRate
                ?.takeIf {
                    // The tax-on-stake label is hidden under a no-tax-on-stake bonus even when the
                    // rate is below 1. It is also hidden whenever the label would be null.
                    it < MoneyFactory.ofInt(1) && !state.winnings.hasNoTaxOnStakeBonus
                }
                ?.let { appContext.getString(BetSlipStrings.taxOnStake) },
            errorViewState = FooterErrorViewState(
                isVisible,
                text = when (state.status) {
                    // Closed and suspended selections get their own message. These statuses are
                    // outside the visibility list, so their message only shows when a winnings tax
                    // rate is present.
                    BetValidationResult.MULTIPLE_ALL_SELECTIONS_CLOSED -> appContext.getString(BetSlipStrings.errorAllSelectionsClosed)
                    BetValidationResult.MULTIPLE_ALL_SELECTIONS_SUSPENDED -> appContext.getString(BetSlipStrings.errorAllSelectionsSuspended)
                    // Both the single-only and not-combinable statuses share one message.
                    BetValidationResult.MULTIPLE_SINGLE_ONLY, BetValidationResult.MULTIPLE_NOT_COMBINABLE -> appContext.getString(
                        BetSlipStrings.errorNotCombinable
                    )
                    BetValidationResult.ODDS_TOO_HIGH -> {
                        // The maximum odds are truncated to an integer, so 1000.75 appears as
                        // 1000.
                        appContext.getString(BetSlipStrings.errorOddsTooHigh, settings.combinedBetMaximumOdds.toBigDecimal().toInt())
                    }
                    BetValidationResult.WINNINGS_TOO_HIGH -> {
                        // A missing winnings limit is formatted as zeroDefault instead of failing.
                        appContext.getString(
                            BetSlipStrings.errorWinningsTooHigh,
                            currencyFormatter.formatDecimal(AmountFormat.AUTO, settings.maximumWinningsLimit?.toBigDecimal() ?: zeroDefault)
                        )
                    }
                    else -> state.taxes?.taxOnWinningsRate?.run {
                        // For every other status the text is the tax notice: the threshold (0.0 if
                        // missing) and the rate times 100 (0.1 becomes 10), both without currency.
                        // With no winnings tax rate, orEmpty yields an empty string.
                        String.format(
                            appContext.getString(BetSlipStrings.taxOnWinningsInfo),
                            currencyFormatter.formatAmount(
                                AmountFormat.AUTO_NO_CURRENCY,
                                state.taxes?.taxOnWinningsThreshold?.toBigDecimal()?.toDouble() ?: 0.0
                            ),
                            currencyFormatter.formatAmount(
                                AmountFormat.AUTO_NO_CURRENCY,
                                this.multiply(MoneyFactory.ofInt(100)).toBigDecimal().toDouble()
                            )
                        )
                    }.orEmpty()
                },
                specs = BannerSpecs(
                    style = BannerPlacement.STICKY,
                    type = when (state.status) {
                        // Only OK or fewer-than-two-valid-selections with a winnings tax give an
                        // informative banner. Every other combination is negative, including
                        // closed or suspended selections that become visible through the tax rule.
                        BetValidationResult.OK, BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION ->
                            if (state.taxes?.taxOnWinningsRate != null) BannerType.INFORMATIVE else BannerType.NEGATIVE
                        else -> BannerType.NEGATIVE
                    }
                )
            ),
            nonBoostedOdds = TextViewState(
                visible = state.bet.odds.nonBoostedOdds.withScale() != state.odds.withScale(),
                text = state.bet.odds.nonBoostedOdds.toBigDecimal().let(OddsFormatter::formatOdds)
            ),
            bettingTagViewState = BettingTagViewState(
                odds = state.odds.toBigDecimal().let(OddsFormatter::formatOdds),
                specs = BettingTagSpec(
                    type = OddsTrend.DEFAULT
                ),
            )
        )
    }
}
