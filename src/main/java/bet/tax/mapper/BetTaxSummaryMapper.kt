/*
 * Builds the FreebetWinningInfoViewState for a freebet: odds times stake, the stake shown as a
 * deduction, and the winnings for the current result. The labels are chosen by whether the result
 * is still BetResult.NotSet. The odds-times-stake product is rounded with the level reported by
 * the injected TelroTraChecker before formatting, so that checker controls its precision. No state
 * is kept between calls.
 */
package bet.tax.mapper

import android.content.Context
import app.bet.report.BetReport
import com.jaldavex.feature.tax.ui.FreebetWinningInfoViewState
import com.jaldavex.feature.tax.ui.R
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import regulation4.TelroTraChecker
import java.math.BigDecimal

class BetTaxSummaryMapper(
    private val appContext: Context,
    private val regulationBehavior: TelroTraChecker,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * The winnings when is an expression with no else branch. Adding a BetResult subtype therefore
     * breaks compilation here until that subtype is handled.
     */
    fun toBetTaxSummary(betReport: BetReport): FreebetWinningInfoViewState {
        val isNotSet = betReport.result is BetResult.NotSet
        // For example, odds 2.5 and stake 10 give 25, which is then rounded to the checker's level
        // and formatted.
        val oddsTimeStakeValue = BigDecimal((betReport.result.odds * betReport.result.stake).toString())
            .roundToScale(regulationBehavior.getLevel())
            .run {
                currencyFormatter.formatDecimal(AmountFormat.AUTO, this)
            }
        // The stake gets a leading minus sign and a space, so a stake of 10 shows as "- " followed
        // by its formatted amount.
        val freebetStakeValue = String.format("- %s", currencyFormatter.formatAmount(AmountFormat.AUTO, betReport.result.stake))
        val winningsLabel = if (isNotSet) {
            appContext.getString(R.string.tax_freebet_winnings_label_potential)
        } else {
            appContext.getString(R.string.tax_freebet_winnings_label_cashed)
        }
        // A lost bet pays nothing; every other outcome carries its own amount.
        val winningsValue = currencyFormatter.formatAmount(
            AmountFormat.AUTO,
            when (val result = betReport.result) {
                is BetResult.NotSet -> result.potentialWinnings
                is BetResult.Lost -> 0.0
                is BetResult.Won -> result.winnings
                is BetResult.Voided -> result.winnings
                is BetResult.Canceled -> result.winnings
                is BetResult.Cashout -> result.winnings
            }
        )
        // This uses the same NotSet test as winningsLabel, so the title and the label always
        // switch together.
        val modalTitle = if (isNotSet) {
            appContext.getString(R.string.tax_modal_title_potential)
        } else {
            appContext.getString(R.string.tax_modal_title_cashed)
        }
        return FreebetWinningInfoViewState(
            oddsTimeStakeValue = oddsTimeStakeValue,
            freebetStakeValue = freebetStakeValue,
            winningsLabel = winningsLabel,
            winningsValue = winningsValue,
            modalTitle = modalTitle
        )
    }
}
