/*
 * Holds the latest maintenance notice in a replaying stream and fetches server state again when
 * the app goes to the background, when either check-request stream fires, or when the analytics
 * section changes after its first value. Each refresh cancels the fetch still in progress. On
 * success, applyState turns the result into a MaintenanceDisplay and pushes it to stateRelay, so
 * subscribers to stateStream get the last notice at once and every later one.
 */
package com.jaldavex.serverstate

import android.content.Context
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.serverstate.api.ServerStateRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logging.Logger
import serverstate.display.ServerStateUniverse.AppUniverse
import serverstate.display.ServerStateUniverse.PokerUniverse
import serverstate.display.ServerStateResult
import serverstate.display.ServerStateUniverse.SportUniverse
import analytics6.AnalyticsSection

class ServerStateManager(
    private val appContext: Context,
    appLifecycleObserver: AppLifecycleObserver,
    private val serverStateApiClient: ServerStateRepository,
    private val serverStateCheckRequireRelay: Observable<Unit>,
    private val serverStateCheckRequireGrpcRelay: Observable<Unit>,
    private val subUniverseRelay: Observable<AnalyticsSection>
) {
    /**
     * Holds only the fetch started by refresh; fetchState calls made by other code are neither
     * tracked nor cancelled here.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * BehaviorRelay replays its most recent value to new subscribers and never emits an error, so
     * stateStream keeps running after failed fetches.
     */
    private val stateRelay = BehaviorRelay.create<MaintenanceDisplay>()
    val stateStream: Observable<MaintenanceDisplay> = stateRelay

    init {
        appLifecycleObserver
            .backgroundEvents()
            .subscribe {
                refresh()
            }
            .discard()

        Observable.merge(
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay
        )
            .subscribe {
                refresh()
            }
            .discard()

        subUniverseRelay
            .skip(1)
            .subscribe {
                refresh()
            }
            .discard()
    }

    private fun refresh() {
        // Disposing first stops a slow earlier response from overwriting a newer one.
        refreshDisposable?.dispose()
        refreshDisposable = fetchState().subscribe(
            { },
            { e -> Logger.log("Server state refresh failed: ${e.message}") }
        )
    }

    private fun applyState(serverState: ServerStateResult) {
        when (serverState) {
            is ServerStateResult.Ok -> {
                // EmptyServerState signals that no maintenance is in effect.
                stateRelay.accept(EmptyServerState)
            }
            is ServerStateResult.KO -> {
                val display = serverState.display

                // If display is null, the title and text fall back to resource strings, while url
                // and urlTitle stay null.
                val title = display?.title ?: appContext.getString(ServerStateResources.titleRes)
                val text = display?.text ?: appContext.getString(ServerStateResources.messageRes)
                val url = display?.url
                val urlTitle = display?.urlTitle

                val impactedUniverses = serverState.impactedUniverses

                // App-wide maintenance takes precedence over sport, then poker
                when {
                    impactedUniverses.any { it == AppUniverse } -> stateRelay.accept(
                        AppMaintenanceDisplay(text, title, url, urlTitle)
                    )
                    impactedUniverses.any { it == SportUniverse } -> stateRelay.accept(
                        SportMaintenanceDisplay(text, title, url, urlTitle)
                    )
                    // If the list names none of these three universes, nothing is emitted and the
                    // previous notice stays current.
                    impactedUniverses.any { it == PokerUniverse } -> stateRelay.accept(
                        PokerMaintenanceDisplay(text, title)
                    )
                }
            }
        }
    }

    /**
     * Repository errors reach the caller unhandled; refresh is the caller that logs them.
     */
    fun fetchState(): Completable {
        return serverStateApiClient.fetchServerState()
            .doOnSuccess { applyState(it) }
            .ignoreElement()
    }
}
