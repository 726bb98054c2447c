/*
 * Immutable bundle of stake, winnings and tax amounts; only stake, netStake,
 * winningsWithTaxOnStake and winnings are required, and every other field has a default.
 */
package app.jalvedor.state

import app.betting.Bonus2
import app.betting.Decimal

data class TaxDetailsState(
    val stake: Decimal,
    val netStake: Decimal,
    val odds: Decimal? = null,
    val winningsWithTaxOnStake: Decimal,
    val winnings: Decimal,
    val taxOnWinningsAmount: Decimal? = null,
    val bonus: Bonus2? = null,
    val isFreebet: Boolean = false,
    val noTaxBonus: Decimal? = null,
    val freebetStake: Decimal? = null,
)
