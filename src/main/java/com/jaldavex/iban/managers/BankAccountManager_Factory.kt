package com.jaldavex.iban.managers

import telrotra.TelroTra
import app.iban.api.BankAccountRepository
import app.iban.mapper.IbanMapper
import inject.Provider
import dagger.internal.Factory
import regulationtoken.RegulationTokenManager

/**
 * Holds providers, not instances, so dependencies are resolved only when get() is called.
 */
class BankAccountManager_Factory(
    private val apiClient: Provider<BankAccountRepository>,
    private val telroTra: Provider<TelroTra>,
    private val regulationTokenManager: Provider<RegulationTokenManager>,
    private val mapper: Provider<IbanMapper>,
) : Factory<BankAccountManager> {

    /**
     * Each call asks every provider again and builds a new manager; nothing is cached here.
     */
    override fun get(): BankAccountManager = newInstance(
        apiClient.get(),
        telroTra.get(),
        regulationTokenManager.get(),
        mapper.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            apiClient: Provider<BankAccountRepository>,
            telroTra: Provider<TelroTra>,
            regulationTokenManager: Provider<RegulationTokenManager>,
            mapper: Provider<IbanMapper>,
        ): BankAccountManager_Factory = BankAccountManager_Factory(
            apiClient,
            telroTra,
            regulationTokenManager,
            mapper,
        )

        // Builds the manager straight from already resolved dependencies, without going through
        // any provider.
        fun newInstance(
            apiClient: BankAccountRepository,
            telroTra: TelroTra,
            regulationTokenManager: RegulationTokenManager,
            mapper: IbanMapper,
        ): BankAccountManager = BankAccountManager(
            apiClient,
            telroTra,
            regulationTokenManager,
            mapper,
        )
    }
}
