/*
 * Dagger factory for CameraHardwareUseCase, fed by a Provider of the FeatureCache that is imported
 * here as HardwareCapabilities. Because get() resolves that Provider on each call, every call
 * yields a new use case, and create and newInstance give static access to the same construction.
 */
package com.jaldavex.admin.usecase

import app.feature.FeatureCache as HardwareCapabilities
import dagger.internal.Factory
import javax.inject.Provider

class CameraHardwareUseCaseFactory(
    private val hardwareCapabilities: Provider<HardwareCapabilities>
) : Factory<CameraHardwareUseCase> {
    override fun get(): CameraHardwareUseCase =
        newInstance(hardwareCapabilities.get())

    companion object {
        fun newInstance(
            hardwareCapabilities: HardwareCapabilities
        ): CameraHardwareUseCase = CameraHardwareUseCase(hardwareCapabilities)

        @JvmStatic
        fun create(
            hardwareCapabilities: Provider<HardwareCapabilities>
        ): CameraHardwareUseCaseFactory = CameraHardwareUseCaseFactory(hardwareCapabilities)
    }
}
