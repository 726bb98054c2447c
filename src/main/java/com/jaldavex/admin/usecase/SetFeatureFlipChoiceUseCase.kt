/*
 * Turns a choice name into a boolean and stores it for one flip key.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager

class SetFeatureFlipChoiceUseCase(
    private val featureFlipManager: FeatureFlipManager
) {

    /**
     * Only the exact name "On" sets true. Any other name, such as "on", resolves to Off and sets
     * false.
     */
    fun setFeatureFlipChoice(featureFlipKey: String, choiceName: String) {
        featureFlipManager.setFlipValue(
            featureFlipKey,
            FeatureFlipChoice.fromName(name = choiceName).isEnabled()
        )
    }

}
