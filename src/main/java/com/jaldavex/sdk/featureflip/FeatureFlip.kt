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
) : PreferenceFeatureFlip(enabledByDefault, preferences, prefKey), MutableFeatureFlip {

    override val featureFlipKey: String get() = featureName

    /**
     * A null value clears the forced status, so the stored value applies again.
     */
    override fun setValue(value: Boolean?) {
        forceFlag(value)
    }

    /**
     * Goes back to the default value.
     */
    fun reset() {
        storeValue(enabledByDefault)
    }

    fun refreshFlag() {
        refresh()
    }

    fun forceFlag(newforcedStatus: Boolean?) {
        setForced(newforcedStatus)
    }

    fun storeValue(newEnabledStatus: Boolean) {
        setStoredValue(newEnabledStatus)
    }
}
