package com.jaldavex.sdk.featureflip

/**
 * A feature flip that the admin screens can force, reset or store a value for, found by its key.
 */
interface MutableFeatureFlip {

    val featureFlipKey: String

    val defaultValue: Boolean

    fun setValue(value: Boolean?)

    fun setForced(forced: Boolean?)

    fun setStoredValue(value: Boolean)
}
