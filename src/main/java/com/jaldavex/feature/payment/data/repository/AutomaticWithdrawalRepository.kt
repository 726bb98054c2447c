/*
 * Holds the automatic-withdrawal display state for observers and fetches deposit and withdrawal
 * URLs. Calling loadAutomaticWithdrawal resets the state to UnknownState, fetches a summary and
 * pushes a waiting state into the relay. A later confirmState call turns that waiting state into
 * the matching display state. Observers only receive a value when it differs from the previous
 * one. Each URL request is mapped through paymentUrlMapper when the returned Single is subscribed.
 */
package com.jaldavex.feature.payment.data.repository

import com.jaldavex.feature.payment.data.api.PaymentApi
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jakewharton.rxrelay2.BehaviorRelay
import domain.WithdrawalRepository
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.payment.PaymentUrlMapper
import app.payment2.PaymentUrl
import app.payment2.WithdrawalDisplayState
import app.payment2.WithdrawalDisplayState.DisplayFailedWithdrawal
import app.payment2.WithdrawalDisplayState.DisplaySuccessfulWithdrawal
import app.payment2.WithdrawalDisplayState.NoneState
import app.payment2.WithdrawalDisplayState.UnknownState
import app.payment2.WithdrawalDisplayState.WaitingForDisplayFailedState
import app.payment2.WithdrawalDisplayState.WaitingForDisplaySuccessfulState
import app.payment2.WithdrawalOutcome

internal class AutomaticWithdrawalRepository @Inject constructor(
    private val paymentApiClient: PaymentApi,
    private val exceptionLogger: ExceptionReporter,
    private val currencyManager: CurrencyManager,
    private val paymentUrlMapper: PaymentUrlMapper
) : WithdrawalRepository {

    private var requestState: WithdrawalOutcome = WithdrawalOutcome.NoneOutcome.instance
    /**
     * Starts at UnknownState, so a new subscriber at once receives a current value;
     * stateRelay.value is read back in confirmState.
     */
    private val stateRelay = BehaviorRelay.createDefault<WithdrawalDisplayState>(UnknownState.instance)
    /**
     * Shared by every observer; consecutive equal states, compared by equals, are emitted once.
     */
    private val distinctState = stateRelay.distinctUntilChanged()

    override fun observeState(): Observable<WithdrawalDisplayState> = distinctState

    override fun loadAutomaticWithdrawal(fromDate: String) {
        // If confirmState runs while the request is still in flight, it sees UnknownState and
        // yields NoneState.
        publishState(UnknownState.instance)
        paymentApiClient.getAutomaticWithdrawalSummary(fromDate)
            .map { automaticWithdrawal ->
                when {
                    // Checked first, so a failed summary shows failure even when its amount is
                    // positive.
                    automaticWithdrawal.failed -> WaitingForDisplayFailedState.instance
                    // An amount of 50 in a currency other than currencyManager.currencyCode gives
                    // NoneState, as does an amount of 0.
                    automaticWithdrawal.amount > 0 && automaticWithdrawal.currency == currencyManager.currencyCode -> WaitingForDisplaySuccessfulState(
                        automaticWithdrawal.amount
                    )
                    else -> NoneState.instance
                }
            }
            .onErrorReturn {
                // A failed request is logged and turned into NoneState, so the subscriber only
                // ever receives a state.
                exceptionLogger.log(it)
                NoneState.instance
            }
            .subscribe(stateRelay::accept)
            .discard()
    }

    override fun setWithdrawalEnabled(newValue: Boolean) {
        requestState = WithdrawalOutcome.ResultOutcome(
            newValue,
        )
    }

    override fun confirmState() {
        // After one call a waiting state becomes a display state, and a second call finds no
        // waiting state and moves to NoneState.
        val withdrawalState = when (val currentWithdrawalState = stateRelay.value) {
            is WaitingForDisplaySuccessfulState -> DisplaySuccessfulWithdrawal(currentWithdrawalState.amount)
            is WaitingForDisplayFailedState -> DisplayFailedWithdrawal.instance
            else -> NoneState.instance
        }

        stateRelay.accept(withdrawalState)
    }

    override fun getDepositUrl(): Single<PaymentUrl> = paymentApiClient.getDepositUrl()
        .map { paymentUrlMapper.toUrl(it) }

    /**
     * Because this is a getter, each access builds a new Single.
     */
    override val withdrawalUrl: Single<PaymentUrl>
        get() = paymentApiClient.getWithdrawalUrl().map {
            paymentUrlMapper.toUrl(it)
        }

    /**
     * Goes through the same relay, so values set here are also filtered by distinctState.
     */
    override fun publishState(newState: WithdrawalDisplayState) {
        stateRelay.accept(newState)
    }
}
