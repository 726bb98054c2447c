/*
 * Supplies Dagger with IbanCountryResolver instances. Each get() fetches a
 * GetIbanDefaultCountryCodeUseCase from the injected Provider and passes it to createUseCase,
 * which constructs a new resolver.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Factory
import javax.inject.Provider

class IbanLengthUseCaseFactory(
    private val getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
) : Factory<IbanCountryResolver> {

    companion object {
        /**
         * Static entry point for Java callers; it only stores the Provider and resolves nothing
         * until get().
         */
        @JvmStatic
        fun create(
            getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
        ): IbanLengthUseCaseFactory = IbanLengthUseCaseFactory(
            getIbanDefaultCountryCodeUseCase
        )

        fun createUseCase(
            getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
        ): IbanCountryResolver = IbanCountryResolver(getIbanDefaultCountryCodeUseCase)
    }

    override fun get(): IbanCountryResolver =
        createUseCase(getIbanDefaultCountryCodeUseCase.get())
}
