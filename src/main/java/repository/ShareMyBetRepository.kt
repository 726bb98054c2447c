package repository

import app.betting.Bet2
import app.betting.Selection2
import io.reactivex.Single

/**
 * Shared bets: the selections of a slip are shared under a token, and a token gives back the bet
 * it stands for. BrisaVanRepositoryImpl implements it.
 */
interface ShareMyBetRepository {
    fun getSharedBets(token: String): Single<Bet2>

    fun shareBets(selections: List<Selection2>): Single<String>
}
