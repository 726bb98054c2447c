/*
 * Holds one bet selection as an immutable value: only id, odds and event are required, and every
 * other field falls back to a neutral default.
 */
package betting

import app.betting.BetResult2
import app.betting.Decimal
import app.betting.Event
import app.betting.MoneyFactory
import app.betting.SelectionStatus

/**
 * As a data class, two selections with the same field values are equal, and copy() derives a
 * variant with only the changed fields.
 */
data class Selection(
    val id: String,
    val odds: Decimal,
    val event: Event,
    val stake: Decimal = MoneyFactory.zero,
    val selectionName: String = "",
    val marketName: String = "",
    val marketId: String = "",
    val status: SelectionStatus = SelectionStatus.NONE,
    val keys: List<Any> = listOf(),
    val isOutright: Boolean = false,
    val isAvailableForMultiplus: Boolean = false,
    val isAvailableForMyCombi: Boolean = false,
    val isEligibleForMission: Boolean = false,
    val isSingleOnly: Boolean = false,
    val result: BetResult2 = BetResult2.NOT_SET,
    val superSubDuration: Int? = null
)
