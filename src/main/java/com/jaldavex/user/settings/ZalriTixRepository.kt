/*
 * Holds the current ZalriTix in a last-value relay and refreshes it from one of two ten-minute
 * caches: the live endpoint while logged in, the public one otherwise. The init chain swaps caches
 * whenever the login flag changes in the foreground and forces a fetch. Readers use getSettings()
 * for a snapshot or settingsStream for updates.
 */
package com.jaldavex.user.settings

import app.mapper.ZalriTixMapper as ZalriTixRequestMapper
import app.providers2.Clock
import zalritix.BetAcceptanceState
import zalritix.ZalriTix
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.rx.LastValueRelay
import com.jaldavex.sdk.rx.TimedSingleCache
import com.jaldavex.sdk.rx.toLastValueRelay
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.errors2.reportThrowable
import java.util.concurrent.TimeUnit

class ZalriTixRepository(
    appLifecycleObserver: AppLifecycleObserver,
    systemWrapper: Clock,
    userManager: SessionManager,
    private val autoAcceptReOfferMapper: ZalriTixRequestMapper,
    private val betsSettingsApiClient: ZalriTixApiClient,
) {
    private val settingsSubject: LastValueRelay<ZalriTix> = BehaviorRelay.create<ZalriTix>().toLastValueRelay()

    private val cachedSettings = TimedSingleCache(
        fetchSingle = betsSettingsApiClient.getZalriTixLive(),
        duration = 10,
        cacheDurationUnit = TimeUnit.MINUTES,
        systemWrapper = systemWrapper,
    )
    private val cachedSettingsFallback = TimedSingleCache(
        fetchSingle = betsSettingsApiClient.getZalriTix(),
        duration = 10,
        cacheDurationUnit = TimeUnit.MINUTES,
        systemWrapper = systemWrapper,
    )

    /**
     * Starts on the public cache and is reassigned only by the init chain; refreshSettings reads
     * it at call time.
     */
    private var activeSettings = cachedSettingsFallback

    init {
        // Seeding a default before any fetch keeps lastValue non-null, so getSettings normally
        // skips its reporting fallback.
        settingsSubject.accept(ZalriTix())
        // In the background the session stream is dropped, and distinctUntilChanged skips a
        // refetch when the login flag is unchanged on return.
        appLifecycleObserver.distinctForegroundState()
            .switchMap { isForeground ->
                if (isForeground) userManager.observeSessionChanges()
                else Observable.empty()
            }
            .distinctUntilChanged()
            .switchMapSingle { isLogged ->
                activeSettings = if (isLogged) cachedSettings else cachedSettingsFallback
                // A failed fetch emits the last settings instead of an error, so the outer
                // subscription keeps running.
                refreshSettings(true).onErrorReturn { getSettings() }
            }
            .subscribe()
            .discard()
    }

    /**
     * Passes force to the active cache as forceRefresh; each success is pushed into the relay and
     * reaches settingsStream subscribers.
     */
    fun refreshSettings(force: Boolean): Single<ZalriTix> =
        activeSettings.getSingle(forceRefresh = force).doOnSuccess { settingsSubject.accept(it) }

    // Falls back to default settings and reports it when no value has been emitted yet
    fun getSettings(): ZalriTix = settingsSubject.lastValue
        ?: ZalriTix()
            .also { IllegalStateException("settingsSubject should never be empty, to be replaced with !! if no non-fatal trigerred...").reportThrowable() }

    val settingsStream: Observable<ZalriTix>
        get() = settingsSubject.serialize()

    /**
     * Only sends the request; cached and relayed settings stay as they are until the next refresh.
     */
    fun updateAutoAcceptReOffer(autoAcceptReOffer: BetAcceptanceState): Completable =
        betsSettingsApiClient.updateZalriTix(autoAcceptReOfferMapper.toZalriTixRequest(autoAcceptReOffer))
}
