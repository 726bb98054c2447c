/*
 * Describes one combi for an event with its odds, selections and status.
 */
package app.jalvedor.state

import app.betting.BetResult
import app.betting.CombiStatus
import app.betting.Decimal
import app.betting.Event
import app.betting.Selection

/**
 * result defaults to BetResult.NOT_SET when not supplied.
 */
data class MyCombiState(
    val event: Event,
    val odds: Decimal,
    val selections: List<Selection>,
    val status: CombiStatus,
    val result: BetResult = BetResult.NOT_SET
)
