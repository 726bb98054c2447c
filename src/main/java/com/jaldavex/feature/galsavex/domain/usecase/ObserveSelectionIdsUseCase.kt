/*
 * Streams the ordered selection ids of each emitted bet slip, skipping any emission whose id list
 * equals the previous one.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import io.reactivex.Observable

class ObserveSelectionIdsUseCase(private val betSlipRepository: BetSlipRepository) {

    fun observeSelectionIds(): Observable<List<String>> {
        return betSlipRepository.slipStream()
            .map { betSlip -> betSlip.selections.map { it.id } }
            .distinctUntilChanged()
    }
}
