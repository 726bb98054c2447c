/*
 * Adapts BrisaVanApi to the ShareMyBetRepository contract: one call turns a token into a Bet2
 * through BrisaVanStateMapper, the other turns a Selection2 list into a share token through
 * SelectionMapper.
 */
package com.jaldavex.feature.brisavan.data.repository

import app.betting.Bet2
import app.betting.Selection2
import brisavan.BrisaVanApi
import repository.ShareMyBetRepository
import io.reactivex.Single
import app.status2.SelectionMapper
import app.status2.BrisaVanStateMapper

class BrisaVanRepositoryImpl(
    private val brisaVanApiDatasource: BrisaVanApi,
    private val sharedBetMapper: BrisaVanStateMapper,
    private val selectionMapper: SelectionMapper,
) : ShareMyBetRepository {
    override fun getSharedBets(token: String): Single<Bet2> {
        // The mapper runs inside the Single's map, so any exception it throws is delivered as an
        // error signal to subscribers.
        return brisaVanApiDatasource.getSharedBets(token).map { sharedBetMapper.toState(it) }
    }

    override fun shareBets(selections: List<Selection2>): Single<String> {
        return brisaVanApiDatasource.shareBets(selectionMapper.toBrisaVanSelections(selections)).map { it.token }
    }
}
