package com.jaldavex.feature.cashout.usecase

import com.jaldavex.user.balance.BalanceManager
import io.reactivex.disposables.Disposable

/**
 * A placed cash-out credits the balance, so the balance is fetched again at once.
 */
class NotifyCashoutPlacedUseCase(private val balanceManager: BalanceManager) {

    fun execute(): Disposable = balanceManager.fetchBalance(forceRefresh = true)
}
