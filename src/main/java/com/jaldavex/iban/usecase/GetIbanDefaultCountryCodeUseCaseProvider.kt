package com.jaldavex.iban.usecase

import javax.inject.Provider as InjectProvider
import provider.Provider
import regulation.TelroTra

/**
 * TelroTra is read from the provider on each get() call. Every call builds a new
 * GetIbanDefaultCountryCodeUseCase.
 */
class GetIbanDefaultCountryCodeUseCaseProvider(
    private val telroTra: InjectProvider<TelroTra>,
) : Provider<GetIbanDefaultCountryCodeUseCase> {

    override fun get(): GetIbanDefaultCountryCodeUseCase =
        createCountryCodeUseCase(
            telroTra = telroTra.get(),
        )

    companion object {
        // JvmStatic lets Java callers use create() as a static method on the class.
        @JvmStatic
        fun create(
            telroTra: InjectProvider<TelroTra>,
        ): GetIbanDefaultCountryCodeUseCaseProvider =
            GetIbanDefaultCountryCodeUseCaseProvider(
                telroTra = telroTra,
            )

        // Builds the use case directly from an TelroTra that is already resolved.
        fun createCountryCodeUseCase(
            telroTra: TelroTra,
        ): GetIbanDefaultCountryCodeUseCase =
            GetIbanDefaultCountryCodeUseCase(
                telroTra = telroTra,
            )
    }
}
