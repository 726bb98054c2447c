/*
 * Supplies an IbanStatusUseCase through the Provider interface. Each get() resolves the bank
 * account manager and the status monitor from their injected providers. It then builds a new use
 * case, so whatever those providers return at call time is what the use case holds.
 */
package com.jaldavex.iban.usecase

import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.user.status.UserStatusMonitor
import javax.inject.Provider as InjectProvider
import provider.Provider

class IbanStatusUseCaseProvider(
    private val bankAccountManager: InjectProvider<BankAccountManager>,
    private val userStatusManager: InjectProvider<UserStatusMonitor>,
) : Provider<IbanStatusUseCase> {

    override fun get(): IbanStatusUseCase =
        createUseCase(
            bankAccountManager = bankAccountManager.get(),
            userStatusManager = userStatusManager.get(),
        )

    companion object {

        // Static factory for Java callers. It only stores the providers and resolves nothing until
        // get() is called.
        @JvmStatic
        fun create(
            bankAccountManager: InjectProvider<BankAccountManager>,
            userStatusManager: InjectProvider<UserStatusMonitor>,
        ): IbanStatusUseCaseProvider =
            IbanStatusUseCaseProvider(
                bankAccountManager = bankAccountManager,
                userStatusManager = userStatusManager,
            )

        // Builds the use case directly from instances that are already resolved, bypassing the
        // injected providers.
        fun createUseCase(
            bankAccountManager: BankAccountManager,
            userStatusManager: UserStatusMonitor,
        ): IbanStatusUseCase =
            IbanStatusUseCase(
                bankAccountManager = bankAccountManager,
                userStatusManager = userStatusManager,
            )
    }
}
