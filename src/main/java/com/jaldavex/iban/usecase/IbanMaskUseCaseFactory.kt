/*
 * Supplies Dagger with IbanMaskUseCase instances built from two dependencies: the
 * IbanCountryResolver that sets the mask length and the default country code use case that fills
 * the placeholder prefix. Both Providers are read only inside get(), so each call constructs a new
 * use case from whatever the Providers return at that moment.
 */
package com.jaldavex.iban.usecase

import dagger.internal.Factory
import javax.inject.Provider

class IbanMaskUseCaseFactory(
    private val getIbanLengthUseCase: Provider<IbanCountryResolver>,
    private val getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
) : Factory<IbanMaskUseCase> {

    companion object {
        @JvmStatic
        fun create(
            getIbanLengthUseCase: Provider<IbanCountryResolver>,
            getIbanDefaultCountryCodeUseCase: Provider<GetIbanDefaultCountryCodeUseCase>,
        ): IbanMaskUseCaseFactory = IbanMaskUseCaseFactory(
            getIbanLengthUseCase,
            getIbanDefaultCountryCodeUseCase
        )

        fun createUseCase(
            getIbanLengthUseCase: IbanCountryResolver,
            getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
        ): IbanMaskUseCase = IbanMaskUseCase(getIbanLengthUseCase, getIbanDefaultCountryCodeUseCase)
    }

    override fun get(): IbanMaskUseCase =
        createUseCase(getIbanLengthUseCase.get(), getIbanDefaultCountryCodeUseCase.get())
}
