/*
 * Decides whether a placed bet can be edited and, when it can, enters edit mode. validate loads
 * the bet by id and rejects it on lookup failure or ineligibility. It then records the bet in the
 * edit repository, sets freebet visibility, maps the bet and adds its selections, and finally
 * checks the betting slip against the mapped bet.
 */
package com.jaldavex.feature.pelmevo.domain.usecase

import app.betting.ZalriTix
import app.betting.BetValidationResult
import com.jaldavex.core.bet.domain.usecase.CashOutBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import jalvedor.edit.BetEditFacade
import pelmevo.EditBetRepository
import editing.EditBetValidationResult
import app.mapping.BetMapper
import repository.BettingSlipRepository

class ValidateEditBetUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val editBetRepository: EditBetRepository,
    private val getBetByIdUseCase: CashOutBetUseCase,
    private val getEditBetState: BetEditFacade,
    private val kmpBetMapper: BetMapper,
    private val toggleFreebetUseCase: ToggleVisibilityUseCase,
    private val toggleSelectionsFromEditBetUseCase: AddSelectionsUseCase,
) {

    suspend fun validate(betId: String, zalriTix: ZalriTix): EditBetValidationResult {
        val legacyBetResult = getBetByIdUseCase.cashOutBet(betId)

        if (!legacyBetResult.isOk) {
            return EditBetValidationResult.UNKNOWN_ERROR
        }

        val legacyBet = legacyBetResult.value

        val isEligibleForEditBet = legacyBet.isEligibleForEditBet
        if (!isEligibleForEditBet) {
            return EditBetValidationResult.BET_NOT_EDITABLE
        }

        // These side effects happen before the compatibility check, so an INCOMPATIBLE_SELECTIONS
        // result still leaves edit mode started and the selections added.
        editBetRepository.startEditing(betId, legacyBet)
        toggleFreebetUseCase.setVisible(legacyBet.isFreebet)

        val editBet = kmpBetMapper.map(legacyBet)
        toggleSelectionsFromEditBetUseCase.addSelections(editBet.selections)

        // Check if the bet is still compatible with the betting slip
        if (betSlipRepository.getBetSlip().selections.isNotEmpty()) {
            // The slip is read after the selections were added above.
            val editBetIncomingStatus = getEditBetState.compute(
                betSlipRepository.getBetSlip(),
                editBet,
                zalriTix,
            )
            // Besides OK, odds-too-high and fewer-than-two-valid-selections on a multiple count as
            // compatible, so for example ODDS_TOO_HIGH yields VALID.
            val editBetOkStatus = listOf(
                BetValidationResult.OK,
                BetValidationResult.ODDS_TOO_HIGH,
                BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
            )

            if (editBetOkStatus.contains(editBetIncomingStatus.status)) {
                return EditBetValidationResult.VALID
            }
            return EditBetValidationResult.INCOMPATIBLE_SELECTIONS
        }

        // An empty slip skips the compute step entirely and counts as valid.
        return EditBetValidationResult.VALID
    }
}
