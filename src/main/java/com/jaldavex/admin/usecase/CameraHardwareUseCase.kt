/*
 * Emits on a computation-thread Single whether the camera, autofocus or accelerometer override
 * satisfies isFalse(); one match is enough for true.
 */
package com.jaldavex.admin.usecase

import com.jaldavex.sdk.extension.isFalse
import app.feature.FeatureCache as HardwareCapabilities
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CameraHardwareUseCase(private val hardwareCapabilities: HardwareCapabilities) {

    fun execute(): Single<Boolean> =
        Single.fromCallable {
            // The || chain short-circuits, so once one override matches, the later features are
            // not queried.
            hardwareCapabilities.getOverride("android.hardware.camera").isFalse()
                || hardwareCapabilities.getOverride("android.hardware.camera.autofocus").isFalse()
                || hardwareCapabilities.getOverride("android.hardware.sensor.accelerometer").isFalse()
        }.subscribeOn(Schedulers.computation())
}
