/*
 * Merges the stake and winnings tax rates from the two rate use cases with the settings' winnings
 * threshold into one Taxes value. It returns null when neither rate applies.
 */
package taxcalculation

import app.betting.ZalriTix
import app.betting.Decimal
import app.betting.Taxes

class CalculateTaxUseCase(
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val getTaxOnWinningsRateUseCase: GetTaxOnWinningsRateUseCase
) {
    fun calculate(
        settings: ZalriTix,
        potentialWinnings: Decimal
    ): Taxes? {

        val taxOnStakeRate = getTaxOnStakeRateUseCase.getRate(settings)
        val taxOnWinningsRate = getTaxOnWinningsRateUseCase.getRate(settings, potentialWinnings)

        val taxThreshold = settings.taxOnWinningsThreshold

        val taxes =
            Taxes(
                taxOnWinningsRate = taxOnWinningsRate,
                taxOnStakeRate = taxOnStakeRate,
                taxOnWinningsThreshold = taxThreshold
            )

        // The threshold alone does not count, so a set threshold with both rates null still gives
        // null.
        val hasTaxes = taxes.taxOnWinningsRate != null || taxes.taxOnStakeRate != null

        return if (hasTaxes) {
            taxes
        } else {
            null
        }
    }
}
