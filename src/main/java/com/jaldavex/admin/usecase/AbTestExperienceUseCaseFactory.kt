package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import n80.c_2
import n90.a_2

class AbTestExperienceUseCaseFactory(private val abTestRepository: a_2<AbTestStorage>) : c_2<AbTestExperienceUseCase> {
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
            abTestRepository: a_2<AbTestStorage>
        ): AbTestExperienceUseCaseFactory = AbTestExperienceUseCaseFactory(abTestRepository)
    }
}
