package com.jaldavex.feature.lorvilia.domain.usecase

import repository.BetTutorialRepository

class DismissCopyBetTutorialUseCase(
    private val copyBetTutorialRepository: BetTutorialRepository
) {
    /**
     * Marks the tutorial dismissed in the repository; ShouldShowCopyBetTutorialUseCase reads
     * that state through isDismissed.
     */
    suspend fun dismiss() = copyBetTutorialRepository.markCopyBetTutorialCompleted()
}
