/*
 * Turns a tax calculation state and the tax settings into the strings and flags of the tax info
 * screen. Amounts go through CurrencyFormatter, odds go through OddsFormatter, and labels and
 * format templates come from Android string resources read through the stored Context. Optional
 * rows come out as null fields or booleans, so a missing, zero or out-of-range value hides its
 * row. The mapper keeps no state between calls.
 */
package betting.tax.state

import android.content.Context
import app.jalvedor.state.TaxDetailsState
import app.betting.ZalriTix
import app.betting.MoneyFactory
import com.jaldavex.feature.tax.ui.R
import com.jaldavex.feature.tax.ui.TaxInfoViewState
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.OddsFormatter
import visibility.Visibility
import kotlin.math.roundToInt

class TaxViewStateMapper(
    private val appContext: Context,
    private val currencyFormatter: CurrencyFormatter
) {

    companion object

    @Suppress("ComplexMethod")
    fun map(state: TaxDetailsState, settings: ZalriTix): TaxInfoViewState {

        // Rates of 1 or more are dropped and, like a missing rate, become 0 through orZero, which
        // hides the tax-on-stake row and explanation. A rate of 0.2 gives the explanation
        // arguments 0.8 and 20, and since toInt truncates, 0.125 shows as 12.
        val taxOnStakeRate = settings.taxOnStakeRate
            ?.takeIf { it < MoneyFactory.ofInt(1) }
            ?.toBigDecimal()?.toDouble().orZero()
        // Hide tax on winnings if 0
        val taxOnWinningsAmount = state.taxOnWinningsAmount
            ?.toBigDecimal()
            ?.takeIf { it > zeroDefault }
            ?.negate()

        // These two settings feed only the winnings explanation and subtitle texts, with the rate
        // scaled by 100 so that 0.15 shows as 15. Missing values fall back to 0.
        val taxOnWinningsRate = settings.taxOnWinningsRate?.toBigDecimal()?.toDouble().orZero()
        val taxOnWinningsThreshold = settings.taxOnWinningsThreshold?.toBigDecimal()?.toDouble().orZero()

        return TaxInfoViewState(
            title = appContext.getString(R.string.tax_title),
            stake = currencyFormatter.formatDecimal(AmountFormat.AUTO, state.stake.toBigDecimal()),
            stakeNet = currencyFormatter.formatDecimal(AmountFormat.AUTO, state.netStake.toBigDecimal()),
            winningsBeforeTax = currencyFormatter.formatDecimal(
                AmountFormat.AUTO,
                state.winningsWithTaxOnStake.toBigDecimal()
            ),
            winningsLabelBeforeBoostAndTax = appContext.getString(R.string.tax_after_boost_before_tax),
            winningsAfterTax = currencyFormatter.formatDecimal(
                AmountFormat.AUTO,
                state.winnings.toBigDecimal()
            ),
            winningsLabelAfterTax = appContext.getString(R.string.tax_after_tax),
            odds = Visibility.fromNullable(state.odds?.toBigDecimal()?.let(OddsFormatter::formatOdds)),
            winningTax = taxOnWinningsAmount?.let {
                // Only a positive winnings tax reaches this point, and it was negated above so
                // that it shows as a deduction.
                currencyFormatter.formatDecimal(AmountFormat.AUTO, it)
            },
            shouldDisplayOdds = state.odds != null,
            shouldDisplayTaxOnStakeRow = taxOnStakeRate > 0.0,
            multiplusBonusPercentage = state.bonus?.let {
                // A bonus percentage of 12.6 rounds to 13, giving the uppercased label, a space,
                // 13 and a percent sign.
                appContext.getString(R.string.tax_bonus).uppercase() + " " + it.percentage.roundToInt() + "%"
            },
            multiplusBonus = state.bonus?.amount
                ?.takeIf { it.toBigDecimal() > zeroDefault }
                ?.let {
                    // A bonus amount of zero or below leaves this field null even when the
                    // percentage label is set.
                    currencyFormatter.formatDecimal(AmountFormat.AUTO, it.toBigDecimal())
                },
            useFreebet = state.isFreebet,
            freebetTax = state.freebetStake?.toBigDecimal()?.let {
                // The freebet stake is shown negated. The text below picks the full variant only
                // when stake and freebet stake match after roundToScale, and the partial one
                // otherwise, including when there is no freebet stake.
                currencyFormatter.formatDecimal(AmountFormat.AUTO, it.negate())
            },
            freebetText = appContext.getString(
                if (state.stake.toBigDecimal().roundToScale() == state.freebetStake?.toBigDecimal()?.roundToScale())
                    R.string.tax_freebet_full else R.string.tax_freebet_partial
            ),
            displayTaxSubtitle = true,
            taxOnStakeExplanationText = taxOnStakeRate.takeIf { it > 0.0 }?.let { rate ->
                String.format(
                    appContext.getString(R.string.tax_on_stake_explanation),
                    1.0 - rate,
                    (100 * rate).toInt()
                )
            },
            taxOnStakeNetSubtitleText = String.format(
                appContext.getString(R.string.tax_on_stake_net_subtitle),
                1.0 - taxOnStakeRate
            ),
            taxOnWinningsExplanationText = taxOnWinningsAmount?.let {
                // Built only when a positive winnings tax exists, with threshold and percentage
                // formatted without a currency symbol. The subtitle after it is always built.
                String.format(
                    appContext.getString(R.string.tax_on_winnings_explanation),
                    currencyFormatter.formatAmount(
                        format = AmountFormat.AUTO_NO_CURRENCY,
                        value = taxOnWinningsThreshold
                    ),
                    currencyFormatter.formatAmount(
                        format = AmountFormat.AUTO_NO_CURRENCY,
                        value = 100 * taxOnWinningsRate
                    )
                )
            },
            taxOnWinningsSubtitleText = String.format(
                appContext.getString(R.string.tax_on_winnings_subtitle),
                currencyFormatter.formatAmount(
                    format = AmountFormat.AUTO_NO_CURRENCY,
                    value = taxOnWinningsRate * 100
                )
            ),
            noTaxBonus = state.noTaxBonus
                ?.toBigDecimal()
                ?.let {
                    // Unlike the bonus amount, noTaxBonus is formatted for any non-null value,
                    // zero included.
                    currencyFormatter.formatDecimal(AmountFormat.AUTO, it)
                }
        )
    }

}
