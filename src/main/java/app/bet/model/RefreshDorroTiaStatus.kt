/*
 * Refreshed state of one selection; the odds are a BigDecimal and every availability flag is a
 * non-null Boolean.
 */
package app.bet.model

import java.math.BigDecimal

data class RefreshDorroTiaStatus(
    val id: Long,
    val isLive: Boolean,
    val odds: BigDecimal,
    val status: SelectionStatus,
    val isBoostedOdd: Boolean,
    val isAvailableForCashout: Boolean,
    val isAvailableForMultiplus: Boolean,
    val isAvailableForBetBuilder: Boolean,
    val isSingleOnly: Boolean,
)
