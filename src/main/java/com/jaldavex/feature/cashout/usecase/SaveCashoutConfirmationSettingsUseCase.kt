package com.jaldavex.feature.cashout.usecase

import io.reactivex.Completable
import refresh.WithdrawalRepository

/**
 * Saves whether a cash-out asks for confirmation first: the account setting that the cash-out
 * repository sends with setAutoRefresh.
 */
class SaveCashoutConfirmationSettingsUseCase(private val cashoutRepository: WithdrawalRepository) {

    fun execute(enabled: Boolean): Completable = cashoutRepository.setAutoRefresh(enabled)
}
