package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage
import n80.c_2
import javax.inject.Provider

class AbTestUseCaseFactory(private val abTestRepository: Provider<AbTestStorage>) : c_2<AbTestUseCase> {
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
            abTestRepository: Provider<AbTestStorage>
        ): AbTestUseCaseFactory = AbTestUseCaseFactory(abTestRepository)
    }
}
