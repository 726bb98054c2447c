/*
 * Gates the copy-bet tutorial: it shows only when selections exist, the copyBet flip is enabled,
 * and the tutorial isn't completed.
 */
package com.jaldavex.feature.lorvilia.domain.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import repository.BetTutorialRepository

class ShouldShowCopyBetTutorialUseCase(
    private val featureFlipManager: FeatureFlipManager,
    private val copyBetTutorialRepository: BetTutorialRepository
) {
    suspend fun shouldShow(numberOfSelections: Int): Boolean {
        // Zero or negative counts return false before any flag or repository check.
        if (numberOfSelections <= 0) return false
        if (!featureFlipManager.copyBetEnabled.isEnabled()) return false
        return !copyBetTutorialRepository.isCopyBetTutorialCompleted()
    }
}
