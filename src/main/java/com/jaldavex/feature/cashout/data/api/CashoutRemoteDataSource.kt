/*
 * Wraps the cashout and ongoing-cashout Retrofit services and turns their DTOs into app.status
 * domain objects through CashoutMapper. Both services are created once, from the same Retrofit
 * instance, at construction. Each method returns a lazy Rx stream, so no request is sent until the
 * caller subscribes.
 */
package com.jaldavex.feature.cashout.data.api

import cashout.mapper.CashoutMapper
import app.status.CashoutPlacement
import app.status.CashoutPlacementDelay
import app.status.CashoutPlacementResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Retrofit

class CashoutRemoteDataSource(retrofitBetting: Retrofit, private val cashoutMapper: CashoutMapper) {

    private val cashoutApi = retrofitBetting.create<CashoutApi>(CashoutApi::class.java)
    private val ongoingCashoutApi =
        retrofitBetting.create<OngoingCashoutApi>(OngoingCashoutApi::class.java)

    fun checkCashoutDelay(betId: String): Single<CashoutPlacementDelay> =
        cashoutApi.checkCashoutDelay(
            betId = betId
        )
            .map { cashoutMapper.toPlacementDelay(it) }

    // Requests every batch of bet ids separately and merges the resulting offers into one list.
    fun fetchOngoingCashouts(betIds: List<List<String>>) =
        Observable.create<List<String>> { emitter ->
            betIds
                .forEach { emitter.onNext(it) }
            // With no batches the stream completes at once and the result is an empty list.
            emitter.onComplete()
        }
            .flatMapSingle {
                // Batches run concurrently, so offers come in completion order, not batch order;
                // one failed request fails the whole result.
                ongoingCashoutApi.getOngoingCashouts(it)
            }
            .map { data ->
                data.cashouts
                    .mapNotNull { cashoutMapper.toOngoingOffer(it) }
            }
            .toList()
            .map { it.flatten() }

    /**
     * The mapper always receives true as its third argument; securityData, which may be null, is
     * used to build both the request and the result.
     */
    fun placeCashout(
        cashoutPlacement: CashoutPlacement,
        securityData: String?
    ): Single<CashoutPlacementResult> = cashoutApi.placeCashout(
        cashoutMapper.toPlacementDto(cashoutPlacement, securityData, true)
    )
        .map { cashoutMapper.toPlacementResult(it, securityData) }

    fun confirmCashout(cashoutConfirmation: CashoutConfirmationRequestDto): Completable =
        cashoutApi.updateSettings(cashoutConfirmation)

}
