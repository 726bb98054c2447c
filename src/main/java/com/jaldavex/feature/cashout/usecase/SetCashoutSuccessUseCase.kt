package com.jaldavex.feature.cashout.usecase

import app.flow.SharedFlowHolder

/**
 * Signals a finished cash-out on the holder whose flow GetCashoutNotificationUseCase hands to the
 * bet lists and badges.
 */
class SetCashoutSuccessUseCase(private val cashoutRepository: SharedFlowHolder) {

    suspend fun execute() {
        cashoutRepository.emit()
    }
}
