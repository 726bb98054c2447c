package com.jaldavex.feature.zenvaza.domain.usecase

import app.betting.BetSlip
import app.betting.Decimal
import app.betting.Event
import app.betting.Selection2
import app.betting.SportType
import galsavex.BetSlipRepository
import io.reactivex.Single

class RefreshDorroTiaUseCase(
    private val betSlipRepository: BetSlipRepository
) {
    /**
     * Ids are sent as decimal strings, so selectionId 42L becomes "42". The result is
     * the refreshed slip.
     */
    fun refresh(selectionId: Long, eventId: Long, marketId: Long): Single<BetSlip> {
        // One-selection slip with placeholder odds and event details
        val selection2 = Selection2(
            id = selectionId.toString(),
            odds = Decimal(0.0),
            marketId = marketId.toString(),
            event = Event(eventId.toString(), false, SportType.UNKNOWN, 0L)
        )
        // Each call builds a new one-element slip; nothing is kept between refreshes.
        return betSlipRepository.refresh(BetSlip(listOf(selection2)))
    }
}
