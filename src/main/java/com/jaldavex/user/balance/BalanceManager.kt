/*
 * Keeps the latest user balance and polls for it while the user is logged in and the app is in the
 * foreground. A combined session and foreground stream drives onManagerStateChanged, which starts
 * or stops a 60-second polling timer. Each tick fetches through BalanceApi and pushes the result
 * into a replay-one subject. The typed getters read that last value, and failed requests are
 * forwarded to the errors stream.
 */
package com.jaldavex.user.balance

import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.rx.LastValueSubject
import com.jaldavex.sdk.rx.toLastValueSubject
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.BetsSettingsManager
import com.jakewharton.rxrelay2.PublishRelay
import domain.AvailableBalance
import domain.BalanceState
import domain.DisconnectedBalance
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate
import io.reactivex.subjects.ReplaySubject
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException

class BalanceManager(
    userManager: SessionManager,
    private val betsSettingsManager: BetsSettingsManager,
    private val balanceApiClient: BalanceApi,
    appLifecycleObserver: AppLifecycleObserver
) {
    private var managerState: ManagerState? = null
    private var balanceSubscription: Disposable? = null
    /**
     * Replays only the most recent state to new subscribers and lets the getters below read it
     * synchronously.
     */
    private val balanceSubject: LastValueSubject<BalanceState> =
        ReplaySubject.createWithSize<BalanceState>(1).toLastValueSubject()
    private val errorRelay = PublishRelay.create<Throwable>()

    private data class ManagerState(val isLogged: Boolean, val isInForeground: Boolean)

    init {
        val states = Observable.combineLatest(
            userManager.observeSessionChanges(),
            appLifecycleObserver.distinctForegroundState(),
            BiFunction { isLogged: Boolean, isInForeground: Boolean ->
                ManagerState(isLogged, isInForeground)
            }
        )

        val subscribe = states.subscribe(this::onManagerStateChanged)
        subscribe.discard()
    }

    private fun onManagerStateChanged(state: ManagerState) {
        // Branch order matters: a logged-out state publishes DisconnectedBalance and stops polling
        // whatever the foreground flag, so (isLogged=false, isInForeground=true) takes the second
        // branch.
        when {
            state.isInForeground && state.isLogged -> {
                startTimer()
            }
            !state.isLogged -> {
                updateBalance(DisconnectedBalance)
                disposeTimer()
            }
            !state.isInForeground -> {
                disposeTimer()
            }
        }
        managerState = state
    }

    private val latestBalance: AvailableBalance?
        get() {
            // Yields null when nothing has been published yet or when the last state is not an
            // AvailableBalance, such as DisconnectedBalance, so each getter below falls back to
            // 0.0.
            return balanceSubject.lastValue as? AvailableBalance
        }

    fun balanceStream(): Observable<BalanceState> {
        return balanceSubject.hide().distinctUntilChanged()
    }

    val errors: Observable<Throwable>
        get() = errorRelay

    val availableBalance: Double
        get() {
            return latestBalance?.available ?: 0.0
        }

    val isBalanceEnabled: Boolean
        get() = betsSettingsManager.getSettings().isFreebetEnabled

    val bonusBalance: Double
        get() {
            return latestBalance?.bonus ?: 0.0
        }

    val withdrawableBalance: Double
        get() {
            return latestBalance?.withdrawable ?: 0.0
        }

    val lockedBalance: Double
        get() {
            return latestBalance?.locked ?: 0.0
        }

    val isTimerActive: Boolean
        get() = balanceSubscription?.isDisposed.isFalse()

    fun fetchBalance(forceRefresh: Boolean = false): Disposable {
        // Both handlers are empty, so failures surface only through the errors stream.
        return requestBalance(forceRefresh).subscribe({}, {})
    }

    fun requestBalance(forceRefresh: Boolean = false): Completable {
        // RxJava passes a count starting at 1 on the first failure, so at most one retry happens,
        // and only for SSLException; other errors fail at once. doOnError sits after the retry, so
        // only the final error reaches errorRelay.
        return balanceApiClient.observeBalance(forceRefresh)
            .retry(BiPredicate<Int, Throwable> { retryCount, throwable ->
                (retryCount <= 1) && (throwable is SSLException)
            })
            .doOnSuccess(this::updateBalance)
            .doOnError(errorRelay::accept)
            .ignoreElement()

    }

    fun startTimer() {
        if (!isTimerActive) {
            // With zero initial delay the interval fetches immediately, then every REQUEST_DELAY
            // seconds; the guard above keeps a second call from starting a parallel timer.
            balanceSubscription = Observable.interval(0, REQUEST_DELAY,
                TimeUnit.SECONDS)
                .subscribe { fetchBalance() }
        }
    }

    fun disposeTimer() {
        balanceSubscription?.dispose()
        balanceSubscription = null
    }

    fun updateBalance(balance: BalanceState) {
        balanceSubject.onNext(balance)
    }

    companion object {
        private const val REQUEST_DELAY: Long = 60
    }
}
