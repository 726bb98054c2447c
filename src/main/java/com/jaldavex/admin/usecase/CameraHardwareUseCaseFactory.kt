package com.jaldavex.admin.usecase

import app.feature.FeatureCache as HardwareCapabilities
import n80.c_2
import n90.a_2

class CameraHardwareUseCaseFactory(
    private val hardwareCapabilities: a_2<HardwareCapabilities>
) : c_2<CameraHardwareUseCase> {
    /**
     * A new CameraHardwareUseCase is built on every call from whatever the provider returns then.
     */
    override fun get(): CameraHardwareUseCase =
        newInstance(hardwareCapabilities.get())

    companion object {
        fun newInstance(
            hardwareCapabilities: HardwareCapabilities
        ): CameraHardwareUseCase = CameraHardwareUseCase(hardwareCapabilities)

        // JvmStatic exposes create to Java as a static method on the factory class.
        @JvmStatic
        fun create(
            hardwareCapabilities: a_2<HardwareCapabilities>
        ): CameraHardwareUseCaseFactory = CameraHardwareUseCaseFactory(hardwareCapabilities)
    }
}
