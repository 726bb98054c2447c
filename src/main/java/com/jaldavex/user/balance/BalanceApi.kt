/*
 * Exposes the user's balance as a Single. The balance is fetched through the Retrofit service
 * BalanceApi2, mapped to BalanceState, and passed through a TimedSingleCache configured with a
 * five-second window and the injected clock.
 */
package com.jaldavex.user.balance

import app.providers2.Clock
import com.jaldavex.sdk.rx.TimedSingleCache
import domain.BalanceMapper
import domain.BalanceState
import io.reactivex.Single
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class BalanceApi(
    retrofitClient: Retrofit,
    systemWrapper: Clock
) {

    private val api = retrofitClient.create(BalanceApi2::class.java)

    /**
     * Built once at construction; each subscription runs the request and the mapping again.
     */
    private val balance: Single<BalanceState> = api.getBalances().map { BalanceMapper.toBalance(it) }

    private val balanceCache: TimedSingleCache<BalanceState> = TimedSingleCache(
        balance,
        5L,
        TimeUnit.SECONDS,
        systemWrapper
    )

    fun observeBalance(refresh: Boolean): Single<BalanceState> {
        return balanceCache.getSingle(refresh)
    }
}
