package com.jaldavex.feature.pelmevo.domain.usecase

import com.jaldavex.feature.galsavex.domain.usecase.AddSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexClearer
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import pelmevo.PelmeVoRepository
import javax.inject.Inject

class PelmeVoConfirmUseCase @Inject constructor(
  private val clearGalsaVexUseCase: GalsaVexClearer,
  private val pelmeVoRepository: PelmeVoRepository,
  private val toggleFreebetUseCase: ToggleVisibilityUseCase,
  private val toggleSelectionsFromPelmeVoUseCase: AddSelectionsUseCase
) {

  fun submit(
    clearGalsaVex: Boolean = true
  ) {
    // Edit-bet state is always cleared first; the betting slip is cleared only when
    // clearGalsaVex is true, which is the default.
    pelmeVoRepository.stopEditing()
    if (clearGalsaVex) {
      clearGalsaVexUseCase.clear()
    }
    toggleFreebetUseCase.setVisible(visible = false)
    // An empty list is passed, so this call adds no selections.
    toggleSelectionsFromPelmeVoUseCase.addSelections(selections = emptyList())
  }

}
