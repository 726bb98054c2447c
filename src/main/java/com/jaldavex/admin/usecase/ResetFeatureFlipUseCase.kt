/*
 * Resets one flip by handing FeatureFlipManager.setFlipValue a null value for the given key.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager

class ResetFeatureFlipUseCase(
    private val featureFlipManager: FeatureFlipManager
) {
    fun resetFeatureFlip(featureFlipKey: String) {
        featureFlipManager.setFlipValue(featureFlipKey, null)
    }
}
