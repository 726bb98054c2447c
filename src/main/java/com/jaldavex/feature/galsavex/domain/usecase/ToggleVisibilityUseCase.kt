package com.jaldavex.feature.galsavex.domain.usecase

import repository.BettingSlipRepository

class ToggleVisibilityUseCase(private val betSlipRepository: BettingSlipRepository) {
    /**
     * Sets the flag to [visible], or flips its current state when [visible] is null.
     */
    fun setVisible(visible: Boolean?) {
        betSlipRepository.getBetSlip()
            .apply {
                // The flag written is isFreebet, read and replaced within one copy of the current
                // slip.
                betSlipRepository.updateBetSlip(
                    copy(isFreebet = visible ?: !isFreebet),
                )
            }
    }
}
