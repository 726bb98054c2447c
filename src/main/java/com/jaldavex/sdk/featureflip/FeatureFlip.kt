package com.jaldavex.sdk.featureflip

import storage.PreferencesStore

/**
 * A thin public wrapper that exposes the superclass's refresh, forcedStatus and enabledStatus
 * under flag-specific method names.
 */
class FeatureFlip(
    val featureName: String,
    val enabledByDefault: Boolean,
    preferences: PreferencesStore,
    prefKey: String
) : PreferenceFeatureFlip(enabledByDefault, preferences, prefKey) {

    fun refreshFlag() {
        refresh()
    }

    fun forceFlag(newforcedStatus: Boolean?) {
        forcedStatus = newforcedStatus
    }

    fun storeValue(newEnabledStatus: Boolean) {
        enabledStatus = newEnabledStatus
    }
}
