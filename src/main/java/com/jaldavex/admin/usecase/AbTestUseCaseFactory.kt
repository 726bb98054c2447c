package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import n80.c_2
import n90.a_2

class AbTestUseCaseFactory(private val abTestRepository: a_2<AbTestStorage>) : c_2<AbTestUseCase> {
    /**
     * A new AbTestUseCase is built on every call from whatever storage the provider returns then.
     */
    override fun get(): AbTestUseCase =
        newInstance(abTestRepository.get())

    companion object {
        fun newInstance(
            abTestRepository: AbTestStorage
        ): AbTestUseCase = AbTestUseCase(abTestRepository)

        @JvmStatic
        fun create(
            abTestRepository: a_2<AbTestStorage>
        ): AbTestUseCaseFactory = AbTestUseCaseFactory(abTestRepository)
    }
}
