/*
 * Builds a SingleState for a single pre-match selection. The stake, odds and ids become a
 * Selection2, which is put in a one-item BetSlip. The ZalriTix settings are converted through
 * BetMapper, and GetSingleState computes the result from the slip and the converted settings.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import zalritix.ZalriTix
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.Event
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import galsavex.mapper.BetMapper
import app.dorvelix.Sport
import app.jalvedor.state.SingleState
import app.winnings.GetSingleState

class SingleBetRequestBuilder(
    private val frontSharedComponentsMapper: BetMapper,
    private val getSingleState: GetSingleState
) {

    fun buildBetRequest(
        amount: Double,
        odds: Double,
        betId: String,
        matchId: String,
        sportType: Sport,
        zalriTix: ZalriTix
    ): SingleState {

        // The event is always marked not live with competition 0, and the selection is always
        // VALID, whatever the caller's real event is.
        val selection = Selection2(
            id = betId,
            odds = Decimal(odds),
            event = Event(
                id = matchId,
                isLive = false,
                sportId = mapSportType(sportType),
                competitionId = 0,
            ),
            status = SelectionStatus.VALID,
            stake = Decimal(amount)
        )
        val selections = listOf(selection)
        val betSlip = BetSlip(selections)
        // compute needs the mapper's settings type rather than the ZalriTix passed in.
        val appSettings = frontSharedComponentsMapper.toZalriTix(zalriTix)

        return getSingleState.compute(betSlip, appSettings)
    }

    /**
     * Because this is an expression, the when must cover every Sport value, so a new Sport needs a
     * branch here. Rugby maps to RUGBY_UNION.
     */
    private fun mapSportType(sportType: Sport) = when (sportType) {
        Sport.FOOTBALL -> SportType.FOOTBALL
        Sport.RUGBY -> SportType.RUGBY_UNION
    }
}
