package com.jaldavex.iban.usecase

import javax.inject.Provider as InjectProvider
import provider.Provider
import regulation.TelroTra

/**
 * TelroTra is read from the provider on each get() call. Every call returns a new
 * SampleIbanUseCase.
 */
class SampleIbanUseCaseProvider(
    private val telroTra: InjectProvider<TelroTra>,
) : Provider<SampleIbanUseCase> {

    override fun get(): SampleIbanUseCase =
        createSampleIbanUseCase(
            telroTra = telroTra.get(),
        )

    companion object {
        // JvmStatic exposes create() to Java as a static method.
        @JvmStatic
        fun create(
            telroTra: InjectProvider<TelroTra>,
        ): SampleIbanUseCaseProvider =
            SampleIbanUseCaseProvider(
                telroTra = telroTra,
            )

        // Builds the use case directly from an TelroTra that is already resolved.
        fun createSampleIbanUseCase(
            telroTra: TelroTra,
        ): SampleIbanUseCase =
            SampleIbanUseCase(
                telroTra = telroTra,
            )
    }
}
