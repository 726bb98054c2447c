/*
 * Turns a BetRecapUi into the BetSlipRecapViewState shown after a bet is placed. map() is the only
 * entry point, and most fields come from a private helper that switches on which
 * BetRecapInformationUi subtype the bet carries. Single and multiple bets show odds and use the
 * single/multiple strings, while singles and system bets hide odds and use the other strings. The
 * multiplus data of a multiple bet, the no-tax stake bonus flag and a freebet threshold read from
 * ZalriTixRepository settings together decide which payout figure is shown and what the bonus
 * banner says. Context supplies the banner's strings and icon tint, and CurrencyFormatter formats
 * every money value.
 */
package com.jaldavex.galsavex.feature.recap

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.jaldavex.galsavex.domain.recap.BetRecapInformationUi
import com.jaldavex.galsavex.domain.recap.BetRecapUi
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.Marker
import com.jaldavex.compose.extensions.UiStyle
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.multiplusInlineContent
import com.jaldavex.compose.extensions.noTaxPlInlineContent
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.user.settings.ZalriTixRepository
import config.AnalyticsScreen
import config.ResourceIds
import regulation.RegulationBehavior
import resources.RecapIds
import app.ui.colors.Typography
import visibility.Visibility
import java.math.BigDecimal

/**
 * Holds no state beyond the four injected dependencies. Settings are read from betsSettingsManager
 * inside each threshold check, so one map() call reads them several times.
 */
class BetRecapUiMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val betsSettingsManager: ZalriTixRepository,
    private val regulationBehavior: RegulationBehavior,
) {

    /**
     * Fills the view state in one pass. displayBottomSheet is always true. The keep button is
     * hidden only for update bets. potentialWinningsStartValue is a formatted whole zero whose
     * decimal places follow the regulation decimal mode.
     */
    fun map(betRecapUi: BetRecapUi) = BetSlipRecapViewState(
        title = getTitleRes(betRecapUi),
        potentialWinningsTitle = RecapIds.potentialWinningsTitle,
        potentialWinningsValue = getFormattedAmount(betRecapUi),
        potentialWinningsStartValue = currencyFormatter.formatWhole(
            if (regulationBehavior.getDecimalMode() == 0) {
                AmountFormat.NO_DECIMAL
            } else {
                AmountFormat.TWO_DECIMALS
            },
            0,
        ),
        bonusState = buildRecapBanner(betRecapUi),
        stakeValue = getFormattedStake(betRecapUi),
        stakeTitle = getSubtitleRes(betRecapUi),
        stakeDrawable = getIconRes(betRecapUi),
        odds = getOddsLabel(betRecapUi),
        oldOdds = getBoostedOddsLabel(betRecapUi),
        displayOdds = isSingleOrMultipleBet(betRecapUi),
        isKeepButtonVisible = !betRecapUi.isUpdateBet,
        isShareButtonVisible = isNotSystemBet(betRecapUi),
        displayBottomSheet = true,
        numberOfPlacedSelections = getSelectionCount(betRecapUi),
    )

    /**
     * The when has no else branch, so adding a BetRecapInformationUi subtype stops compilation
     * here, and in the other when helpers, until the new case is placed.
     */
    private fun isSingleOrMultipleBet(betRecapUi: BetRecapUi): Boolean {

        return when (betRecapUi.betRecapInformation) {
            is BetRecapInformationUi.SingleBet,
            is BetRecapInformationUi.MultipleBet,
            -> true

            is BetRecapInformationUi.SinglesBet,
            is BetRecapInformationUi.SystemBet,
            -> false
        }
    }

    /**
     * Fills oldOdds. Only a multiple bet with multiplusBoostedOdds gets a value, and that value is
     * the base betRecapUi.odds, because getOddsLabel then puts the boosted odds in the main slot.
     * Example: base 3.00 boosted to 3.30 gives odds 3.30 and oldOdds 3.00, as OddsFormatter
     * renders them.
     */
    private fun getBoostedOddsLabel(betRecapUi: BetRecapUi): Visibility<String> {
        return when (val information = betRecapUi.betRecapInformation) {
            is BetRecapInformationUi.SinglesBet,
            is BetRecapInformationUi.SingleBet,
            is BetRecapInformationUi.SystemBet,
            -> Visibility.Gone

            is BetRecapInformationUi.MultipleBet -> {
                Visibility.fromNullable(
                    value = if (information.multiplusBoostedOdds != null) {
                        OddsFormatter.formatOdds(betRecapUi.odds)
                    } else {
                        null
                    },
                )
            }
        }
    }

    /**
     * The share button is hidden for system bets and shown for the other three kinds.
     */
    private fun isNotSystemBet(betRecapUi: BetRecapUi): Boolean {
        return betRecapUi.betRecapInformation !is BetRecapInformationUi.SystemBet
    }

    /**
     * A SingleBet always counts as 1 selection, and every other kind reports its own betCount.
     */
    private fun getSelectionCount(betRecapUi: BetRecapUi): Int {
        return when (val information = betRecapUi.betRecapInformation) {
            is BetRecapInformationUi.MultipleBet -> information.betCount
            is BetRecapInformationUi.SingleBet -> 1
            is BetRecapInformationUi.SinglesBet -> information.betCount
            is BetRecapInformationUi.SystemBet -> information.betCount
        }
    }

    private fun getOddsLabel(betRecapUi: BetRecapUi): Visibility<String> {
        return when (val information = betRecapUi.betRecapInformation) {
            is BetRecapInformationUi.SinglesBet,
            is BetRecapInformationUi.SystemBet,
            -> Visibility.Gone

            is BetRecapInformationUi.SingleBet -> {
                Visibility.Visible(OddsFormatter.formatOdds(betRecapUi.odds))
            }

            is BetRecapInformationUi.MultipleBet -> {
                // Prefers the boosted odds so that, together with oldOdds, the boosted and base
                // values both appear. Without a boost, the base odds are used and oldOdds gets no
                // value.
                val odds = information.multiplusBoostedOdds?.odds ?: betRecapUi.odds
                Visibility.Visible(OddsFormatter.formatOdds(odds))
            }
        }
    }

    /**
     * The payout is amountWithoutBonus whenever isOddsAboveThreshold holds, and the full amount
     * otherwise. So a multiplus that falls at or under the freebet threshold, or is itself a
     * freebet, is left out of the shown winnings.
     */
    private fun getFormattedAmount(betRecapUi: BetRecapUi) = currencyFormatter.formatDecimal(
        AmountFormat.AUTO,
        betRecapUi.let {
            if (isOddsAboveThreshold(betRecapUi)) {
                it.amountWithoutBonus
            } else {
                it.amount
            }
        },
    )

    /**
     * Builds the bonus banner as styled text. with(appContext) lets getString and getColor resolve
     * against the context. All labels and derived figures are computed before the visibility
     * check, even when the banner ends up hidden.
     */
    private fun buildRecapBanner(betRecapUi: BetRecapUi): Visibility<AnnotatedStringState> =
        with(appContext) {
            val noTaxLabel = getString(RecapIds.noTaxLabel)
            val multiPlusLabel = getString(RecapIds.multiplusTitle)
            val freebetLabel = getString(RecapIds.freebetTitle).uppercase()
            val boostLabel = getString(RecapIds.boostLabel)
            val multiplusBoost = getString(RecapIds.multiplusBoostLabel)
            // These three values drive the title choice below. getBoostedOdds and
            // getMultiplusPercent depend on opposite results of isOddsAboveThreshold, so at most
            // one of them is non-zero.
            val freebetMultiplusPercent = getFreebetMultiplusPercent(betRecapUi)
            val multiplusFreebetAmount = getBoostedOdds(betRecapUi)
            val multiplusPercentAmount = getMultiplusPercent(betRecapUi)
            // The banner shows when the no-tax stake bonus applies, or when a multiple bet's
            // multiplus has both a positive percent and an amount above zeroDefault.
            if (shouldShowBanner(betRecapUi)) {
                // The first matching branch wins. Example: with the no-tax bonus and a 10 percent
                // multiplus, the first branch gives "noTax <icon_no_tax_pl> multiplus
                // <icon_multiplus> boost 10%", and the freebet label is never reached. With no
                // branch matching, the title is an empty string.
                val bannerTitle = when {
                    freebetMultiplusPercent > 0 -> {
                        "$noTaxLabel <icon_no_tax_pl> $multiPlusLabel <icon_multiplus> $boostLabel $freebetMultiplusPercent%"
                    }

                    betRecapUi.hasNoTaxOnStakeBonus -> {
                        "$noTaxLabel <icon_no_tax_pl> $freebetLabel"
                    }

                    // Kotlin's > on BigDecimal uses compareTo, so scale does not matter here: 5.0
                    // and 5.00 compare as equal.
                    multiplusFreebetAmount > zeroDefault -> {
                        "+ <icon_freebet> ${
                            currencyFormatter.formatDecimal(
                                AmountFormat.AUTO,
                                multiplusFreebetAmount,
                            )
                        }"
                    }

                    multiplusPercentAmount > 0 -> {
                        "$multiplusBoost <icon_multiplus> $boostLabel $multiplusPercentAmount%"
                    }

                    else -> {
                        ""
                    }
                }
                // All three inline contents are attached whatever title was chosen. Only the
                // no-tax icon is tinted, with a colour resolved through the context.
                val inlineContent =
                    freebetInlineContent() +
                        multiplusInlineContent() +
                        noTaxPlInlineContent(tint = Color(getColor(AnalyticsScreen.noTaxIconColor)))

                // Every marker is added regardless of which title was chosen, so the list pairs
                // each possible label with its style. The labels come from the same getString
                // values used in the title, so the text matches.
                val styleMarkers = buildList {
                    add(
                        Pair(
                            Marker.StringMarker(multiplusBoost),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.body14Medium(),
                            ),
                        ),
                    )
                    // The percent and amount markers exist only when multiplus is present. They
                    // are built with the same toInt() and formatDecimal(AUTO) used for the title,
                    // so a 10 percent multiplus yields the marker "10%" that matches the title
                    // text.
                    if (betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
                        betRecapUi.betRecapInformation.multiplus != null
                    ) {
                        add(
                            Pair(
                                Marker.StringMarker(
                                    "${betRecapUi.betRecapInformation.multiplus.percent.toInt()}%",
                                ),
                                UiStyle.TextUiStyle(
                                    textStyle = Typography.body14Regular(),
                                ),
                            ),
                        )
                        add(
                            Pair(
                                Marker.StringMarker(
                                    currencyFormatter.formatDecimal(
                                        AmountFormat.AUTO,
                                        betRecapUi.betRecapInformation.multiplus.amount,
                                    ),
                                ),
                                UiStyle.TextUiStyle(
                                    textStyle = Typography.body14Regular(),
                                ),
                            ),
                        )
                    }
                    add(
                        Pair(
                            Marker.StringMarker(boostLabel),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.title16Semibold(),
                            ),
                        ),
                    )
                    // The freebet label was uppercased at the top, so this marker and the title
                    // both carry the same uppercase text.
                    add(
                        Pair(
                            Marker.StringMarker(freebetLabel),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.title16Semibold(),
                            ),
                        ),
                    )
                    add(
                        Pair(
                            Marker.StringMarker(multiPlusLabel),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.body14Medium(),
                            ),
                        ),
                    )
                    add(
                        Pair(
                            Marker.StringMarker(noTaxLabel),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.body14Medium(),
                            ),
                        ),
                    )
                    // Styles the leading "+" of the freebet-amount title.
                    add(
                        Pair(
                            Marker.StringMarker("+"),
                            UiStyle.TextUiStyle(
                                textStyle = Typography.body14Regular(),
                            ),
                        ),
                    )
                }
                Visibility.Visible(
                    AnnotatedStringState(
                        text = bannerTitle,
                        uiStyles = styleMarkers,
                        embeddedImages = inlineContent,
                    ),
                )
            } else {
                // No banner when neither the no-tax bonus nor a full multiplus (positive percent
                // and amount) is present.
                Visibility.Gone
            }
        }

    // Multiplus percent when the no-tax stake bonus also applies
    private fun getFreebetMultiplusPercent(betRecapUi: BetRecapUi): Int =
        if (betRecapUi.hasNoTaxOnStakeBonus &&
            betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
            betRecapUi.betRecapInformation.multiplus != null &&
            betRecapUi.betRecapInformation.multiplus.percent > 0
        ) {
            betRecapUi.betRecapInformation.multiplus.percent.toInt()
        } else {
            0
        }

    /**
     * Gives the multiplus percent only when isOddsAboveThreshold is false, that is, when the bonus
     * counts towards the shown winnings. Otherwise it gives 0.
     */
    private fun getMultiplusPercent(betRecapUi: BetRecapUi): Int =
        if (!isOddsAboveThreshold(betRecapUi) &&
            betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
            betRecapUi.betRecapInformation.multiplus != null &&
            betRecapUi.betRecapInformation.multiplus.percent > 0
        ) {
            betRecapUi.betRecapInformation.multiplus.percent.toInt()
        } else {
            0
        }

    /**
     * Despite the name, this returns the multiplus money amount, not odds. It does so only when
     * isOddsAboveThreshold holds and the amount exceeds zeroDefault, and the banner then shows
     * that amount with the freebet icon.
     */
    private fun getBoostedOdds(betRecapUi: BetRecapUi): BigDecimal =
        if (isOddsAboveThreshold(betRecapUi) &&
            betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
            betRecapUi.betRecapInformation.multiplus != null &&
            betRecapUi.betRecapInformation.multiplus.amount > zeroDefault
        ) {
            betRecapUi.betRecapInformation.multiplus.amount
        } else {
            zeroDefault
        }

    /**
     * The no-tax bonus alone is enough. A multiplus needs a multiple bet with both a positive
     * percent and an amount above zeroDefault.
     */
    private fun shouldShowBanner(betRecapUi: BetRecapUi): Boolean =
        betRecapUi.hasNoTaxOnStakeBonus ||
            (betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
                betRecapUi.betRecapInformation.multiplus != null &&
                betRecapUi.betRecapInformation.multiplus.percent > 0 &&
                betRecapUi.betRecapInformation.multiplus.amount > zeroDefault)

    /**
     * True only for a non-freebet multiple bet with multiplus whose amount is at or under the
     * freebet threshold, or whose multiplus is flagged as a freebet. Example: with a threshold of
     * 10, an amount of 8 gives true, while an amount of 12 on a non-freebet multiplus gives false.
     */
    private fun isOddsAboveThreshold(betRecapUi: BetRecapUi): Boolean {
        val boostData = betsSettingsManager.getSettings().appliedBetBonusInfo
        // Without applied bonus info, the threshold falls back to zeroDefault.
        val freebetThreashold = boostData?.freebetsAmountThreshold ?: zeroDefault
        return !betRecapUi.isFreebet &&
            betRecapUi.betRecapInformation is BetRecapInformationUi.MultipleBet &&
            betRecapUi.betRecapInformation.multiplus != null &&
            (
                betRecapUi.betRecapInformation.multiplus.amount <= freebetThreashold ||
                    betRecapUi.betRecapInformation.multiplus.isFreebet
                )
    }

    private fun getTitleRes(betRecapUi: BetRecapUi) = when (betRecapUi.betRecapInformation) {
        is BetRecapInformationUi.MultipleBet,
        is BetRecapInformationUi.SingleBet,
        -> RecapIds.singleOrMultipleTitle

        is BetRecapInformationUi.SinglesBet,
        is BetRecapInformationUi.SystemBet,
        -> RecapIds.singlesOrSystemTitle
    }

    /**
     * Only freebet stakes get an icon, and the rest pass null.
     */
    private fun getIconRes(betRecapUi: BetRecapUi) =
        if (betRecapUi.isFreebet) ResourceIds.freebetIcon else null

    private fun getSubtitleRes(betRecapUi: BetRecapUi) = when (betRecapUi.betRecapInformation) {
        is BetRecapInformationUi.MultipleBet,
        is BetRecapInformationUi.SingleBet,
        -> RecapIds.singleOrMultipleSubtitle

        is BetRecapInformationUi.SinglesBet,
        is BetRecapInformationUi.SystemBet,
        -> RecapIds.singlesOrSystemSubtitle
    }

    /**
     * The stake is always formatted with AUTO, unlike potentialWinningsStartValue, which follows
     * the regulation decimal mode.
     */
    private fun getFormattedStake(betRecapUi: BetRecapUi): String {
        return currencyFormatter.formatDecimal(
            format = AmountFormat.AUTO,
            value = betRecapUi.stake,
        )
    }
}
