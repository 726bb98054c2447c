/*
 * Withdrawal display states come as a stream from observeState, while the commands return nothing.
 * The deposit and withdrawal page URLs are each one-shot Singles, one read through a function and
 * one through a property.
 */
package domain

import app.payment2.PaymentUrl
import app.payment2.WithdrawalDisplayState
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Automatic withdrawal display state and the payment page URLs.
 */
interface WithdrawalRepository {

    fun observeState(): Observable<WithdrawalDisplayState>

    fun loadAutomaticWithdrawal(fromDate: String)

    fun setWithdrawalEnabled(newValue: Boolean)

    fun confirmState()

    fun getDepositUrl(): Single<PaymentUrl>

    val withdrawalUrl: Single<PaymentUrl>

    fun publishState(newState: WithdrawalDisplayState)
}
