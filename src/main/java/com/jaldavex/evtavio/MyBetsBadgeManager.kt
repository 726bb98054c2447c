/*
 * Keeps the ongoing-bets count behind the My Bets badge. A relay starting at 0 holds the latest
 * count, and a poller fetches counts from the repository and pushes each result into that relay.
 * Bet cancellation and cashout notifications, session changes, and the foreground state combined
 * with successful bet placements each re-decide whether the poller runs. Logging out also resets
 * the count to 0. Each distinct count is passed to missionManager.setClaimsPaused.
 */
package com.jaldavex.evtavio

import app.telmevel.BetCancellationFlowSource
import cashout.GetCashoutNotificationUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.evtavio.data.api.legacy.OngoingBetsCountRepository
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.createPoller
import com.jaldavex.sdk.rx.toLastValueRelay
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import async.status.AsyncStatus
import kotlin.coroutines.CoroutineContext

class MyBetsBadgeManager(
    userManager: SessionManager,
    appLifecycleObserver: AppLifecycleObserver,
    myBetsCountApiClient: OngoingBetsCountRepository,
    exceptionLogger: ExceptionReporter,
    placedBetsObservable: Observable<AsyncStatus>,
    missionManager: MissionCoreManager,
    getBetCancellationNotificationUseCase: BetCancellationFlowSource,
    getCashoutNotificationUseCase: GetCashoutNotificationUseCase,
    private val defaultDispatcher: CoroutineContext,
) {
    /**
     * Starts at 0, so observers get a count before the first fetch returns.
     */
    private val countRelay = BehaviorRelay
        .createDefault(0)
        .toLastValueRelay()

    /**
     * Each fetched count reaches the relay before the poller sees it. The map only widens the
     * value to Any.
     */
    private val countPoller = myBetsCountApiClient
        .getOngoingBetsCount()
        .doOnSuccess(countRelay::accept)
        .map<Any> { it }
        .createPoller(60, exceptionLogger)

    private val scope = CoroutineScope(defaultDispatcher)

    init {
        scope.launch {
            merge(
                getBetCancellationNotificationUseCase.betCancellationFlow,
                getCashoutNotificationUseCase.cashoutFlow()
            )
                .collect {
                    // A notification restarts polling only while the app is in the foreground and
                    // the user is logged in; otherwise it stops polling.
                    updatePolling(appLifecycleObserver.isForeground() && userManager.isLoggedIn)
                }
        }

        userManager
            .observeSessionChanges()
            .subscribe {
                // On logout the badge drops to 0 and polling stops. On login, polling follows the
                // foreground state alone.
                if (!it) {
                    countRelay.accept(0)
                    updatePolling(false)
                } else {
                    updatePolling(appLifecycleObserver.isForeground())
                }
            }
            .discard()

        // startWith lets combineLatest emit on the first foreground value without waiting for a
        // placement. Each later successful placement re-runs the check with the current foreground
        // state, and statuses other than SUCCESS are dropped.
        Observable
            .combineLatest(
                appLifecycleObserver.distinctForegroundState(),
                placedBetsObservable
                    .filter { it == AsyncStatus.SUCCESS }
                    .startWith(AsyncStatus.SUCCESS),
                BiFunction<Boolean, AsyncStatus, Boolean> { isForeground, _ ->
                    isForeground && userManager.isLoggedIn
                }
            )
            .subscribe(::updatePolling)
            .discard()

        observeDistinctCount()
            .subscribe(missionManager::setClaimsPaused)
            .discard()
    }

    /**
     * Repeated equal counts pass once; for example, 3, 3, 4 emits 3 and 4.
     */
    fun observeDistinctCount(): Observable<Int> = countRelay
        .distinctUntilChanged()

    /**
     * All three triggers funnel into this switch: true starts the poller and false stops it.
     */
    private fun updatePolling(enable: Boolean) { if (enable) {
        countPoller.startPolling(true)
    } else {
        countPoller.stopPolling()
    } }

    companion object
}
