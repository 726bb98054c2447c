/*
 * Holds a stake, the cancellations left, an optional next date and an optional error.
 */
package app.bet

import java.util.Date

data class BetCanceled(
    val stake: Double,
    val remainingCancelations: Int,
    val nextCancelationDate: Date?,
    val error: BetCancellationError?,
)
