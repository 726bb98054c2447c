/*
 * Returns the winnings tax rate only when a threshold is set and the winnings are strictly above
 * it. Otherwise it returns null.
 */
package taxcalculation

import app.betting.ZalriTix
import app.betting.Decimal

class GetTaxOnWinningsRateUseCase {
    fun getRate(settings: ZalriTix, potentialWinnings: Decimal): Decimal? =
        settings.taxOnWinningsThreshold
            ?.takeIf { potentialWinnings > it }
            ?.let { settings.taxOnWinningsRate }
}
