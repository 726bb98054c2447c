/*
 * Holds a result code plus an optional reoffer amount and security data.
 */
package app.status

import java.math.BigDecimal

data class CashoutPlacementResult(
    val status: ResultCode,
    val reofferNewAmount: BigDecimal?,
    val securityData: String?
) {
}
