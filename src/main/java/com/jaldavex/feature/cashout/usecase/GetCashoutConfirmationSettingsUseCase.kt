package com.jaldavex.feature.cashout.usecase

import com.jaldavex.user.settings.ZalriTixRepository
import io.reactivex.Single

/**
 * Whether a cash-out asks for confirmation first: the cashout_confirmation flag of the bet
 * settings (a cached value may be returned).
 */
class GetCashoutConfirmationSettingsUseCase(private val betsSettingsManager: ZalriTixRepository) {

    fun execute(): Single<Boolean> = betsSettingsManager.refreshSettings(false).map { it.cashoutConfirmation }
}
