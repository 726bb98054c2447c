package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipClearer
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import pelmevo.EditBetRepository
import javax.inject.Inject

class EditBetConfirmUseCase @Inject constructor(
  private val clearBetSlipUseCase: BetSlipClearer,
  private val editBetRepository: EditBetRepository,
  private val toggleFreebetUseCase: ToggleVisibilityUseCase,
  private val toggleSelectionsFromEditBetUseCase: AddSelectionsUseCase
) {

  fun submit(
    clearBetSlip: Boolean = true
  ) {
    // Edit-bet state is always cleared first; the betting slip is cleared only when
    // clearBetSlip is true, which is the default.
    editBetRepository.stopEditing()
    if (clearBetSlip) {
      clearBetSlipUseCase.clear()
    }
    toggleFreebetUseCase.setVisible(visible = false)
    // An empty list is passed, so this call adds no selections.
    toggleSelectionsFromEditBetUseCase.addSelections(selections = emptyList())
  }

}
