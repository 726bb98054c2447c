/*
 * Dagger factory for AbTestExperienceUseCase. Each get() resolves the AbTestStorage Provider again
 * and builds a new use case. The companion's newInstance and create give generated component code
 * the same wiring without an instance.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import dagger.internal.Factory
import javax.inject.Provider

class AbTestExperienceUseCaseFactory(private val abTestRepository: Provider<AbTestStorage>) : Factory<AbTestExperienceUseCase> {
    override fun get(): AbTestExperienceUseCase =
        newInstance(abTestRepository.get())

    companion object {
        fun newInstance(
            abTestRepository: AbTestStorage
        ): AbTestExperienceUseCase = AbTestExperienceUseCase(abTestRepository)

        // @JvmStatic lets Java callers use create without going through Companion.
        @JvmStatic
        fun create(
            abTestRepository: Provider<AbTestStorage>
        ): AbTestExperienceUseCaseFactory = AbTestExperienceUseCaseFactory(abTestRepository)
    }
}
