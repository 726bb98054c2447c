package com.jaldavex.feature.cashout.data.repository

import com.jaldavex.feature.cashout.data.api.CashoutConfirmationRequestDto
import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import app.status.CashoutPlacement
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import refresh.WithdrawalRepository

class CashoutRepositoryImpl(
    private val cashoutApiClient: CashoutRemoteDataSource
) : WithdrawalRepository {

    override fun setAutoRefresh(enabled: Boolean): Completable {
        return cashoutApiClient.confirmCashout(CashoutConfirmationRequestDto(enabled))
    }

    // Live bets without encrypted data first ask for the cashout delay, then place the cashout after waiting it out
    override fun fetchWithdrawal(
        cashoutPlacement: CashoutPlacement,
        encryptedData: String?
    ) = if (cashoutPlacement.isLive && encryptedData == null) {
        cashoutApiClient.checkCashoutDelay(cashoutPlacement.betId)
            .flatMap {
                // The delay check's encryptedData is what gets sent. delaySubscription() postpones
                // the placement request itself by it.delay seconds.
                cashoutApiClient.placeCashout(cashoutPlacement, it.encryptedData)
                    .delaySubscription(it.delay.toLong(), TimeUnit.SECONDS)
            }
    } else {
        // Non-live bets, or bets already carrying encryptedData, are placed at once; encryptedData
        // may still be null here.
        cashoutApiClient.placeCashout(cashoutPlacement, encryptedData)
    }
}
