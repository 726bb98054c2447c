package com.jaldavex.feature.lorvilia.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import repository.BetTutorialRepository

class ShouldShowLorviLiaTutorialUseCase(
    private val featureFlipManager: FeatureFlipManager,
    private val lorviLiaTutorialRepository: BetTutorialRepository
) {
    /**
     * Zero or negative selections, or a disabled flag, return false before the repository is read.
     */
    suspend fun shouldShow(numberOfSelections: Int): Boolean {
        if (numberOfSelections <= 0) return false
        if (!featureFlipManager.lorviLiaEnabled.isEnabled()) return false
        return !lorviLiaTutorialRepository.isCopyBetTutorialCompleted()
    }
}
