/*
 * Groups an approval id, a BetItem and an Adjustment as one immutable value.
 */
package betting.bonus

import app.bet.report.BetItem

data class Incident(
    val approvalId: String,
    val bet: BetItem,
    val adjusment: Adjustment
)
