/*
 * Outcome of a bet edit: the bet's id, type, odds, stake, winnings, freebet data, status,
 * placement delay and selections, plus an optional EditBetError.
 */
package pelmevo

import app.bet.model.BetStatus
import app.bet.report.BetMode
import com.jaldavex.galsavex.domain.models.Selection

data class EditBetResponse(
    val id: String,
    val betType: BetMode,
    val odds: Double,
    val stake: Double,
    val winnings: Double,
    val freebetWinnings: Double,
    val multiplusPercent: Double,
    val freebet: Boolean,
    val status: BetStatus,
    val placementDelay: Long,
    val selections: List<Selection>,
    val error: EditBetError?
)
