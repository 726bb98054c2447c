/*
 * Flag value on the app side, built from FeatureFlipDto by toItem and used by the repository.
 */
package com.jaldavex.sdk.featureflip

data class FeatureFlipItem(
    val featureName: String,
    val isEnabled: Boolean
)
