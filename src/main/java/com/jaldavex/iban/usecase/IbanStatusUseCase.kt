/*
 * Maps the bank account found for an IBAN to a SyncResult. An allowed legalAuth gives SUCCESS and
 * a disallowed one gives ERROR_NOT_ALLOWED. A missing account or a missing legalAuth gives
 * SUCCESS_AFTER_FORCE_SYNC, which first refreshes the user status.
 */
package com.jaldavex.iban.usecase

import feature.account.regulation.AccountRegulationResponse
import feature.account.regulation.SyncResult
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.user.status.UserStatusMonitor
import io.reactivex.Single

class IbanStatusUseCase(
    private val bankAccountManager: BankAccountManager,
    private val userStatusManager: UserStatusMonitor,
) {

    fun checkIban(iban: String): Single<SyncResult> =
        bankAccountManager.findBankAccount(iban)
            .flatMap {
                val status = if (it.isPresent) it.get().toStatus() else SyncResult.SUCCESS_AFTER_FORCE_SYNC
                status.toSingle()
            }

    private fun SyncResult.toSingle(): Single<SyncResult> =
        if (this == SyncResult.SUCCESS_AFTER_FORCE_SYNC)
            /**
             * The result is emitted only after refreshStatus completes, and an error from the
             * refresh fails the whole Single.
             */
            userStatusManager.refreshStatus().toSingleDefault(this)
        else
            Single.just(this)

    private fun AccountRegulationResponse.toStatus(): SyncResult =
        legalAuth
            ?.let {
                if (it.allowed.isTrue())
                    SyncResult.SUCCESS
                else
                    SyncResult.ERROR_NOT_ALLOWED
            } ?: SyncResult.SUCCESS_AFTER_FORCE_SYNC
}
