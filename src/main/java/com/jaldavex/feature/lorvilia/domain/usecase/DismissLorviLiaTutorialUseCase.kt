package com.jaldavex.feature.lorvilia.domain.usecase

import repository.BetTutorialRepository

class DismissLorviLiaTutorialUseCase(
    private val lorviLiaTutorialRepository: BetTutorialRepository
) {
    /**
     * Marks the tutorial dismissed in the repository; ShouldShowLorviLiaTutorialUseCase reads
     * that state through isDismissed.
     */
    suspend fun dismiss() = lorviLiaTutorialRepository.markCopyBetTutorialCompleted()
}
