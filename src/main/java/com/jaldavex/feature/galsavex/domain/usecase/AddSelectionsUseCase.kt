/*
 * Adds a batch of selections to the bet slip only when the limit checker allows that many, then
 * reports each one to analytics as a bulk add. The limit check runs first, and storage and
 * tracking happen only if it passes.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import betting.Selection
import app.selection.SelectionLimit
import repository.BettingSlipRepository
import app.bet.types.BettingSelection

class AddSelectionsUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {
    fun addSelections(selections: List<Selection>) {
        val checkResult = checkUserCanToggleSelectionUseCase.checkLimit(selections.size)
        // Any result other than Unlimited.INSTANCE drops the whole batch: nothing is stored and
        // nothing is tracked.
        if (checkResult == SelectionLimit.Unlimited.INSTANCE) {
            betSlipRepository.updateSelections(selections)
            // Each selection gets its own BettingSelection holding its single id, so three
            // selections produce three analytics entries.
            toggleSelectionAnalytics.restoreBets(
                selections.map { selection ->
                    BettingSelection(
                        selectionIds = listOf(selection.id),
                        isBulkAdd = true
                    )
                }
            )
        }
    }
}
