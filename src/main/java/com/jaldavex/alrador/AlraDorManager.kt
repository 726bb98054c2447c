/*
 * Ties reality-check polling to the session: login records the time and calls refresh, and logout
 * disposes the poll and drops the cached legal setting. Polling runs only when regulation allows
 * it and the legal setting is enabled and requires the popup. A poll waits the setting's cooldown
 * in minutes, requests transactions once, merges the response into the running total and pushes it
 * to output, which reaches only current subscribers.
 */
package com.jaldavex.alrador

import com.jaldavex.alrador.model.AlraDorData
import com.jaldavex.alrador.model.AlraDorTransactions
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.helpers.Clock
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.user.SessionManager
import com.jaldavex.user.legal.AlraDorLegalSetting
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import app.legal.LegalContextRepository
import regulation.RegulationBehavior

/**
 * Communicate with the reality check endpoint to fetch periodically the last
 * transactions, send the transactions to every subscribed object.
 */
public class AlraDorManager(
    userManager: SessionManager,
    private val alraDorApiClient: AlraDorApiClient,
    private val legalApiClient: LegalContextRepository,
    private val dateFormatter: DateFormatUtils,
    private val regulationBehavior: RegulationBehavior,
    private val nowProvider: Clock,
) {

    private val outputRelay: PublishRelay<AlraDorData> = PublishRelay.create()
    public val output: Observable<AlraDorData>
        get() = outputRelay
    /**
     * Time of the latest login, used as the lastLogin fallback and reported in each AlraDorData.
     */
    private var lastLogin: Date? = null
    private var subscription: Disposable? = null
    /**
     * Running total of fetched transactions. Its lastMvtId becomes the next request's lastMvt, so
     * the first request after construction sends 0.
     */
    private var transactions: AlraDorTransactions? = null
    private var legalSetting: AlraDorLegalSetting? = null

    init {
        userManager
            .observeSessionChanges()
            .subscribe { isLoggedIn ->
                if (isLoggedIn) {
                    lastLogin = nowProvider.now()
                    refresh()
                } else {
                    disposeSubscription()
                    legalSetting = null
                }
            }.discard()
    }

    public fun refresh() {
        // Disposing first means only the newest poll is kept in subscription when refresh is
        // called repeatedly.
        disposeSubscription()
        refreshSubscription()
    }

    private fun disposeSubscription() {
        if (subscription?.isDisposed.isFalse()) subscription?.dispose()
    }

    private fun requestTransactions(
        lastMvt: Long,
        lastLogin: String,
    ): Single<AlraDorTransactions> {
        return alraDorApiClient.fetchTransactions(
            lastMvt = lastMvt,
            lastLogin = lastLogin,
        )
    }

    private fun formatLastLogin(setting: AlraDorLegalSetting): String {
        // Prefers the server-supplied lastLoginDate, then the recorded login time, then the
        // current time. The last two are formatted as UTC timestamps with milliseconds and a
        // literal Z.
        return setting.lastLoginDate ?: lastLogin?.let {
            dateFormatter.formatWithPattern(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC")
        } ?: run {
            dateFormatter.formatWithPattern(nowProvider.now(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC")
        }
    }

    private fun pollTransactions(setting: AlraDorLegalSetting): Single<AlraDorTransactions> = Single
        .timer(setting.cooldownTime, TimeUnit.MINUTES)
        .flatMap {
            // Read when the timer fires rather than when the poll is built, so the cursor reflects
            // any merge completed in the meantime.
            requestTransactions(
                lastMvt = transactions?.lastMvtId ?: 0L,
                lastLogin = formatLastLogin(setting),
            )
        }.doOnSuccess {
            val data = AlraDorData(
                lastLoginDate = lastLogin,
                transactions = transactions?.plus(it) ?: it,
            )
            transactions = data.transactions
            outputRelay.accept(data)
        }

    private fun refreshSubscription() {
        if (regulationBehavior.isAlraDorEnabled()) {
            legalSetting?.let { setting ->
                if (setting.isEnabled && setting.isPopupRequired) {
                    // Both handlers are empty, so a failed request ends this poll silently until
                    // the next refresh.
                    subscription = pollTransactions(setting).subscribe({ }, { })
                }
            } ?: run {
                // Each legal-context emission caches its setting, so later refreshes take the
                // branch above. Poll errors are turned into completion so the outer stream keeps
                // running.
                subscription = legalApiClient.observeLegalContext()
                    .map { it.userAlraDorLegalSetting!!.also { setting -> legalSetting = setting } }
                    .flatMapMaybe { setting ->
                        if (setting.isEnabled && setting.isPopupRequired) {
                            pollTransactions(setting).toMaybe().onErrorComplete()
                        } else {
                            Maybe.empty<AlraDorTransactions>()
                        }
                    }.subscribe()
            }
        }
    }

}
