package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.GalsaVex
import io.reactivex.q_2
import repository.BettingSlipRepository

class GalsaVexObserver(
    private val repository: BettingSlipRepository
) {

    /**
     * Returns the repository's slip stream as is, without mapping.
     */
    fun observe(): q_2<GalsaVex> {
        return repository.slipStream()
    }

    /**
     * Whether the bet slip is expanded, as its callers read it.
     */
    operator fun invoke(): q_2<Boolean> = repository.isExpandedStream()
}
