package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import n80.c_2
import javax.inject.Provider

class AbTestExperienceUseCaseFactory(private val abTestRepository: Provider<AbTestStorage>) : c_2<AbTestExperienceUseCase> {
    /**
     * A new use case is built on every call from whatever storage the provider returns then.
     */
    override fun get(): AbTestExperienceUseCase =
        newInstance(abTestRepository.get())

    companion object {
        fun newInstance(
            abTestRepository: AbTestStorage
        ): AbTestExperienceUseCase = AbTestExperienceUseCase(abTestRepository)

        // JvmStatic exposes create to Java as a static method on the factory class.
        @JvmStatic
        fun create(
            abTestRepository: Provider<AbTestStorage>
        ): AbTestExperienceUseCaseFactory = AbTestExperienceUseCaseFactory(abTestRepository)
    }
}
