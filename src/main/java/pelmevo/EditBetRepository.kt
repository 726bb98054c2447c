package pelmevo

import app.bet.Bet2
import betmode.BetMode
import io.reactivex.Observable

/**
 * Holds whether the slip places a new bet or edits a placed one, and the bet being edited.
 */
interface EditBetRepository {
    fun observeBetMode(): Observable<BetMode>

    fun getBetMode(): BetMode

    fun getBetId(): String?

    fun getBet(): Bet2?

    fun startEditing(betId: String, bet: Bet2)

    fun stopEditing()
}
