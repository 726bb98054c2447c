/*
 * Dagger factory for AbTestUseCase. Every get() pulls AbTestStorage from its Provider and returns
 * a new instance, and create and newInstance expose the same steps statically.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import dagger.internal.Factory
import javax.inject.Provider

class AbTestUseCaseFactory(private val abTestRepository: Provider<AbTestStorage>) : Factory<AbTestUseCase> {
    override fun get(): AbTestUseCase =
        newInstance(abTestRepository.get())

    companion object {
        fun newInstance(
            abTestRepository: AbTestStorage
        ): AbTestUseCase = AbTestUseCase(abTestRepository)

        @JvmStatic
        fun create(
            abTestRepository: Provider<AbTestStorage>
        ): AbTestUseCaseFactory = AbTestUseCaseFactory(abTestRepository)
    }
}
