/*
 * Gives one minus the settings' stake tax rate (0.1 becomes 0.9), or null when no rate is set.
 */
package taxcalculation

import app.betting.ZalriTix
import app.betting.Decimal
import app.betting.MoneyFactory

class GetTaxOnStakeRateUseCase {
    fun getRate(settings: ZalriTix): Decimal? =
        settings.taxOnStakeRate?.let { taxOnStakeRate ->
            MoneyFactory.of(1.0).subtract(taxOnStakeRate)
        }
}
