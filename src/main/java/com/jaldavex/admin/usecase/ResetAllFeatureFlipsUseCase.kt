/*
 * Puts every flip known to FeatureFlipManager back to its default and returns how many flips it
 * touched.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.featureflip.MutableFeatureFlip

class ResetAllFeatureFlipsUseCase(
    private val featureFlipManager: FeatureFlipManager
) {
    fun resetAllFeatureFlips(): Int {
        val allFeatureFlips = featureFlipManager.allFeatureFlips
        allFeatureFlips.forEach {
            // Every flip must be a MutableFeatureFlip. Otherwise the cast throws, and the flips
            // after it stay unchanged.
            val mutableFeatureFlip = it as MutableFeatureFlip
            // The forced value is cleared before the default is stored, so the stored default is
            // the value that applies afterwards.
            mutableFeatureFlip.setForced(null)
            mutableFeatureFlip.setStoredValue(mutableFeatureFlip.defaultValue)
        }
        return allFeatureFlips.size
    }
}
