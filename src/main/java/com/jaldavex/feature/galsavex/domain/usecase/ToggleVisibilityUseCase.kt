package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ToggleVisibilityUseCase(private val galsaVexRepository: BettingSlipRepository) {
    /**
     * Sets the flag to [visible], or flips its current state when [visible] is null.
     */
    fun setVisible(visible: Boolean?) {
        galsaVexRepository.getGalsaVex()
            .apply {
                // The flag written is isFreebet, read and replaced within one copy of the current
                // slip.
                galsaVexRepository.updateGalsaVex(
                    copy(isFreebet = visible ?: !isFreebet),
                )
            }
    }
}
