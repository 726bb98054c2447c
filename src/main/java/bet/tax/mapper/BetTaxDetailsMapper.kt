/*
 * Turns a BetReport and tax settings into the display-ready TaxInfoViewState for the bet tax
 * detail screen. Amounts go from their text form into BigDecimal, through roundToScale, and then
 * to the injected CurrencyFormatter. Labels come from string resources chosen by one test: a
 * BetResult.NotSet result gets potential wording and any other result gets cashed wording.
 * Settings rates are treated as fractions and shown as percentages by multiplying by 100. The
 * mapper keeps no state between calls, so toBetTaxDetails can be called repeatedly with different
 * reports.
 */
package bet.tax.mapper

import android.content.Context
import app.bet.report.BetReport
import com.jaldavex.feature.tax.ui.R
import com.jaldavex.feature.tax.ui.TaxInfoViewState
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import visibility.Visibility
import kotlin.math.roundToInt
import zalritix.ZalriTix
import java.math.BigDecimal
import java.util.Locale

class BetTaxDetailsMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Only the result, its stake and its odds must be present. Missing win amounts fall back to
     * zeroDefault, and the other optional report values leave their field null.
     */
    fun toBetTaxDetails(betReport: BetReport, settings: ZalriTix): TaxInfoViewState {
        val isNotSet = betReport.result is BetResult.NotSet
        val isWon = betReport.result is BetResult.Won
        // Building the BigDecimal from the toString text keeps the decimal digits as printed.
        // Passing a floating-point number directly would carry its exact binary expansion instead.
        val stakeAmount = BigDecimal(betReport.result.stake.toString()).roundToScale()
        // Net stake is the stake minus taxOnStake, and a missing tax counts as zero. For example,
        // stake 10 and tax 1.2 give 8.8 before rounding.
        val netStake = BigDecimal((betReport.result.stake - betReport.taxOnStake.orZero()).toString()).roundToScale()
        val taxOnStakeRate = settings.taxOnStakeRate.orZero()
        val headerText = if (isNotSet) {
            appContext.getString(R.string.tax_title_potential)
        } else {
            appContext.getString(R.string.tax_title_cashed)
        }
        val stake = currencyFormatter.formatDecimal(AmountFormat.AUTO, stakeAmount)
        val netStakeFormatted = currencyFormatter.formatDecimal(AmountFormat.AUTO, netStake)
        // Winnings before tax come from netStakeWinTaxDetails and winnings after tax come from
        // totalWin. Either one, if missing, shows as zeroDefault rather than being hidden.
        val totalWinBeforeTaxAmount = betReport.netStakeWinTaxDetails?.let {
            BigDecimal(it.toString()).roundToScale()
        } ?: zeroDefault
        val totalWinAfterTaxAmount = betReport.totalWin?.let {
            BigDecimal(it.toString()).roundToScale()
        } ?: zeroDefault
        val totalWinBeforeTax = currencyFormatter.formatDecimal(AmountFormat.AUTO, totalWinBeforeTaxAmount)
        val totalWinAfterTax = currencyFormatter.formatDecimal(AmountFormat.AUTO, totalWinAfterTaxAmount)
        val netTotalWinBeforeBoost = if (isNotSet) {
            appContext.getString(R.string.tax_subtitle_stake_net_potential)
        } else {
            appContext.getString(R.string.tax_subtitle_stake_net_cashed)
        }
        val winningsLabel = if (isNotSet) {
            appContext.getString(R.string.tax_winnings_label_potential)
        } else {
            appContext.getString(R.string.tax_winnings_label_cashed)
        }
        val taxOnWinnings = betReport.taxOnWinnings?.let {
            BigDecimal(it.toString()).roundToScale()
        }?.let {
            currencyFormatter.formatDecimal(AmountFormat.AUTO, it)
        }

        // The percent is rounded to the nearest whole number with ties going up, so 12.5 shows as
        // 13. Locale.ROOT keeps the uppercasing the same whatever the device language.
        val boostText = betReport.multiBoostPercent?.let {
            val label = appContext.getString(R.string.tax_multiplus_bonus_label).uppercase(Locale.ROOT)
            val percent = it.toDouble().roundToInt()
            "$label $percent%"
        }
        // The bonus amount is shown only alongside a boost percentage, so a report with a bonus
        // but no percent yields neither field.
        val boostAmount = betReport.multiplusBonus.takeIf { betReport.multiBoostPercent != null }?.let {
            currencyFormatter.formatAmount(AmountFormat.AUTO, it)
        }
        val taxOnStakeValue = betReport.stakeTaxDetails?.let {
            currencyFormatter.formatDecimal(AmountFormat.AUTO, it.toBigDecimal())
        }
        val rawStakeTax = stakeAmount.roundToScale()
        val taxOnStakePopup = betReport.stakeTaxDetails?.let {
            BigDecimal(it.toString()).roundToScale()
        }
        // Both sides go through roundToScale because BigDecimal equality also compares scale. A
        // missing stakeTaxDetails always selects the differs label.
        val taxOnStakeText = if (rawStakeTax == taxOnStakePopup) {
            appContext.getString(R.string.tax_stake_label_equal)
        } else {
            appContext.getString(R.string.tax_stake_label_differs)
        }
        val isFreebetBet = betReport.isFreebet
        // This is true for a won or unsettled bet and false for lost, voided, canceled and cashout
        // results.
        val shouldShowSharePrompt = isWon || isNotSet
        // The text is null for a zero or negative rate. Otherwise a rate of 0.25 fills the
        // template with 0.75 and 25.
        val taxOnStakeRateText = taxOnStakeRate.takeIf { it > 0.0 }?.let {
            String.format(appContext.getString(R.string.tax_on_stake_explanation), (1 - it), (100 * it).toInt())
        }
        // This text is built even when the rate is zero, and then the template receives 1.
        val taxOnStakeNetSubtitle = String.format(
            appContext.getString(R.string.tax_on_stake_net_subtitle),
            1 - taxOnStakeRate
        )
        // The rounded winnings tax only decides whether this text exists. The template values are
        // the settings threshold and the rate times 100, so a rate of 0.2 gives 20.
        val taxOnWinningsSubtitle = betReport.taxOnWinnings?.let {
            BigDecimal(it.toString()).roundToScale()?.run {
                String.format(
                    appContext.getString(R.string.tax_on_winnings_subtitle),
                    currencyFormatter.formatAmount(AmountFormat.AUTO_NO_CURRENCY, settings.taxOnWinningsThreshold.orZero()),
                    currencyFormatter.formatAmount(AmountFormat.AUTO_NO_CURRENCY, 100 * settings.taxOnWinningsRate.orZero())
                )
            }
        }
        // Unlike the subtitle, this text is built whatever the report holds.
        val taxOnWinningsExplanation = String.format(appContext.getString(R.string.tax_on_winnings_explanation),
            currencyFormatter.formatAmount(AmountFormat.AUTO_NO_CURRENCY, (settings.taxOnWinningsRate.orZero() * 100)))
        // This uses the same positive-rate test as taxOnStakeRateText, so the row and its
        // explanation appear together.
        val showTaxOnStakeLabel = taxOnStakeRate > 0.0
        val freebetTaxAmount = betReport.noTaxOnStakeBonus?.let {
            currencyFormatter.formatDecimal(AmountFormat.AUTO, BigDecimal(it.toString()))
        }
        // Odds are always made visible. The freebet fields are filled from the stake-tax values
        // and the noTaxOnStakeBonus amount computed above.
        return TaxInfoViewState(
            title = headerText,
            stake = stake,
            stakeNet = netStakeFormatted,
            winningsBeforeTax = totalWinBeforeTax,
            winningsLabelBeforeBoostAndTax = netTotalWinBeforeBoost,
            winningsAfterTax = totalWinAfterTax,
            winningsLabelAfterTax = winningsLabel,
            odds = Visibility.Visible(OddsFormatter.formatAmount(betReport.result.odds)),
            winningTax = taxOnWinnings,
            shouldDisplayOdds = true,
            shouldDisplayTaxOnStakeRow = showTaxOnStakeLabel,
            multiplusBonus = boostAmount,
            multiplusBonusPercentage = boostText,
            useFreebet = isFreebetBet,
            freebetTax = taxOnStakeValue,
            freebetText = taxOnStakeText,
            displayTaxSubtitle = shouldShowSharePrompt,
            taxOnStakeExplanationText = taxOnStakeRateText,
            taxOnStakeNetSubtitleText = taxOnStakeNetSubtitle,
            taxOnWinningsExplanationText = taxOnWinningsExplanation,
            taxOnWinningsSubtitleText = taxOnWinningsSubtitle.orEmpty(),
            noTaxBonus = freebetTaxAmount
        )
    }

    companion object
}
