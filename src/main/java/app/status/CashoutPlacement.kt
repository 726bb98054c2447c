/*
 * Groups a bet's cashout and stake amounts with its live and total-cashout flags.
 */
package app.status

import java.math.BigDecimal

data class CashoutPlacement(
    val cashoutAmount: BigDecimal,
    val stakeAmount: BigDecimal,
    val isTotalCashout: Boolean,
    val betId: String,
    val isLive: Boolean,

    ) {
}
