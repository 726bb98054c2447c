/*
 * Dagger factory that builds ObserveLeakCanaryUseCase from a LeakCanarySettings Provider, despite
 * its own shorter name. Each get() resolves the Provider again and returns a new use case.
 * newInstance and create offer the same construction statically for generated code.
 */
package com.jaldavex.admin.usecase

import app.leakcanary.LeakCanarySettings
import dagger.internal.Factory
import javax.inject.Provider

class LeakCanaryUseCaseFactory(
    private val leakCanaryRepository: Provider<LeakCanarySettings>
) : Factory<ObserveLeakCanaryUseCase> {
    override fun get(): ObserveLeakCanaryUseCase =
        newInstance(leakCanaryRepository.get())

    companion object {
        fun newInstance(
            leakCanaryRepository: LeakCanarySettings
        ): ObserveLeakCanaryUseCase = ObserveLeakCanaryUseCase(leakCanaryRepository)

        @JvmStatic
        fun create(
            leakCanaryRepository: Provider<LeakCanarySettings>
        ): LeakCanaryUseCaseFactory = LeakCanaryUseCaseFactory(leakCanaryRepository)
    }
}
