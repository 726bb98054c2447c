/*
 * Overrides three hardware feature entries in a FeatureCache together, always to the same value.
 */
package com.jaldavex.admin.usecase

import android.content.pm.PackageManager
import app.feature.FeatureCache

class SetHardwareCapabilitiesUseCase(
    private val hardwareCapabilities: FeatureCache
) {

    fun setRequiredHardwareFeatures(required: Boolean) {
        // When required is true, false is written for the camera, autofocus and accelerometer
        // entries. When required is false, null is written for all three.
        val value: Boolean? = if (required) false else null

        hardwareCapabilities.setOverride(PackageManager.FEATURE_CAMERA, value)
        hardwareCapabilities.setOverride(PackageManager.FEATURE_CAMERA_AUTOFOCUS, value)
        hardwareCapabilities.setOverride(PackageManager.FEATURE_SENSOR_ACCELEROMETER, value)
    }

}
