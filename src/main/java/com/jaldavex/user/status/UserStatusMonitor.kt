/*
 * Holds the current session state in a relay, filled by fetches from UserStatusRepository and
 * reset on logout. statusSingle feeds updateUserStatus, which stores the state and signals
 * statusChangedRelay. refreshStatus either waits for that signal after starting the poller, or
 * runs statusSingle once. Fetch errors go to errors and are not stored.
 */
package com.jaldavex.user.status

import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.net.ssl.SSLException
import userstatus.LoggedUserStatus
import userstatus.SessionState
import userstatus.UnloggedStatus
import uu.UserRegulationBehavior

class UserStatusMonitor(
    userManager: SessionManager,
    userStatusApiClient: UserStatusRepository,
    private val userRegulationBehavior: UserRegulationBehavior,
    appLifecycleObserver: AppLifecycleObserver,
    pollingProvider: PollerFactory,
) {

    /**
     * Starts at UnloggedStatus, so value is never null and currentStatus can cast it without a
     * check.
     */
    private val statusRelay = BehaviorRelay.createDefault<SessionState>(
        UnloggedStatus
    )
    /**
     * Fires once per updateUserStatus call and replays nothing, so a new subscriber only sees
     * updates that come after it subscribed.
     */
    private val statusChangedRelay = PublishRelay.create<Unit>()

    private val errorRelay = PublishRelay.create<Throwable>()
    val errors: Observable<Throwable>
        get() = errorRelay

    // Retries once when the request fails with an SSL error
    private val statusSingle = userStatusApiClient.getUserStatus()
        .retry { count, error -> count <= 1 && error is SSLException }
        .doOnSuccess { updateUserStatus(it) }
        .doOnError { errorRelay.accept(it) }

    /**
     * Each poll subscribes to statusSingle, so poll results reach the relay through its
     * doOnSuccess and failures reach errors.
     */
    private val poller = pollingProvider.createFromSingle(statusSingle.cast(Any::class.java), 60L)

    init {
        // Only a logout acts here; a login leaves the stored state unchanged until a fetch
        // succeeds.
        userManager.observeSessionChanges()
            .subscribe { onLoggedChanged(it) }
            .discard()
        // Restarts polling on each background event, but only while the user is logged in and
        // restricted mode is shown.
        appLifecycleObserver.backgroundEvents()
            .filter { userManager.isLoggedIn && userRegulationBehavior.shouldShowRestrictedMode() }
            .subscribe { poller.startPolling(true) }
            .discard()
    }

    /**
     * Example: with restricted mode allowed, a restricted user whose betting cards are hidden is
     * allowed; without it, the same user is not.
     */
    val isUserAllowed: Boolean
        get() = if (userRegulationBehavior.shouldAllowRestrictedMode()) {
            isRestricted || isLoggedUser
        } else {
            isLoggedUser
        }

    private val isLoggedUser: Boolean
        get() = loggedStatus?.areBettingCardsDisplayed() ?: false

    val isRestricted: Boolean
        get() = loggedStatus?.isRestrictedMode ?: false


    val loggedStatus: LoggedUserStatus?
        get() = currentStatus() as? LoggedUserStatus

    private fun currentStatus() = statusRelay.value as SessionState

    val statuses: Observable<SessionState>
        get() = statusRelay

    private fun onLoggedChanged(logged: Boolean) {
        if (!logged) {
            poller.stopPolling()
            updateUserStatus(UnloggedStatus)
        }
    }

    /**
     * Storing the state before signalling means a refreshStatus caller woken by the signal already
     * sees the new value.
     */
    private fun updateUserStatus(session: SessionState) {
        statusRelay.accept(session)
        statusChangedRelay.accept(Unit)
    }

    /**
     * In restricted mode this completes on the next state update, whether from a poll or a logout.
     * Otherwise it completes after one direct fetch, and errors if that fetch fails.
     */
    fun refreshStatus(): Completable {
        return if (userRegulationBehavior.shouldShowRestrictedMode()) {
            // The poll starts once the relay holds this subscriber (doOnSubscribe ran before it did: a poll
            // answered at once was lost and this waited for the next one, a period later).
            statusChangedRelay
                .firstOrError()
                .ignoreElement()
                .mergeWith(Completable.fromAction { poller.startPolling(true) })
        } else {
            statusSingle.ignoreElement()
        }
    }

    companion object
}
