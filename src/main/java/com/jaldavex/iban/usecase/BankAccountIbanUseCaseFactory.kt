/*
 * Supplies Dagger with BankAccountIbanUseCase instances. Each get() asks the Provider for a
 * manager and passes it to createUseCase, which constructs a new use case on every call.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager
import dagger.internal.Factory
import javax.inject.Provider

class BankAccountIbanUseCaseFactory(
    private val bankAccountManager: Provider<BankAccountManager>,
) : Factory<BankAccountIbanUseCase> {

    companion object {
        @JvmStatic
        fun create(bankAccountManager: Provider<BankAccountManager>) =
            BankAccountIbanUseCaseFactory(bankAccountManager)

        /**
         * Builds from a ready instance and skips the Provider.
         */
        fun createUseCase(bankAccountManager: BankAccountManager) =
            BankAccountIbanUseCase(bankAccountManager)
    }

    override fun get(): BankAccountIbanUseCase = createUseCase(bankAccountManager.get())
}
