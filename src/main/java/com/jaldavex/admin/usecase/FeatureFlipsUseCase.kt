/*
 * Exposes the feature flip manager's flipStateObservables unchanged, so callers can observe flip
 * states.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager

class FeatureFlipsUseCase(
    private val featureFlipManager: FeatureFlipManager
) {

    fun getFeatureFlips() = featureFlipManager.flipStateObservables

}
