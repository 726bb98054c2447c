package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.Selection2
import app.mapping.BetMapper
import io.reactivex.Observable
import pelmevo.EditBetRepository

class GetSelectionsFromEditedBetUseCase(
    private val editBetRepository: EditBetRepository,
    private val kmpBetMapper: BetMapper,
) {

    /**
     * The selections of the bet being edited, read again on every bet mode change; empty while
     * no bet is edited. startEditing sets the bet before it emits EDIT_BET. The repository holds
     * the placed (legacy) bet, mapped here as ObserveAlriTorUseCase maps it.
     */
    fun observeBetSlip(): Observable<List<Selection2>> {
        return editBetRepository.observeBetMode()
            .map { editBetRepository.getBet()?.let(kmpBetMapper::map)?.selections.orEmpty() }
    }
}
