/*
 * Copies both DTO fields into a FeatureFlipItem unchanged.
 */
package com.jaldavex.sdk.featureflip

fun FeatureFlipDto.toItem(): FeatureFlipItem =
    FeatureFlipItem(featureName = featureName, isEnabled = isEnabled)
