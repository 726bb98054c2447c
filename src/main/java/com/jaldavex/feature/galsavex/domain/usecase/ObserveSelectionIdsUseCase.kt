package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import io.reactivex.Observable

class ObserveSelectionIdsUseCase(private val galsaVexRepository: GalsaVexRepository) {

    /**
     * Emits only when the ordered id list changes. For example, a stake edit alone produces no
     * emission.
     */
    fun observeSelectionIds(): Observable<List<String>> {
        return galsaVexRepository.slipStream()
            .map { galsaVex -> galsaVex.selections.map { it.id } }
            .distinctUntilChanged()
    }
}
