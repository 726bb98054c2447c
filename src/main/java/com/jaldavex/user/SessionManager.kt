/*
 * Holds the current session in a BehaviorRelay that starts as LoggedOutSession and exposes it as
 * snapshots and streams. setSession and clearSession are the only methods that write it.
 */
package com.jaldavex.user

import com.jaldavex.sdk.extension.isTrue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import session.LoggedOutSession
import session.Session
import session.UserSession

class SessionManager {

    private val sessionRelay = BehaviorRelay.createDefault(LoggedOutSession as Session)

    private val clearRelay = PublishRelay.create<Unit>()

    val loggedInSession: UserSession? get() = sessionRelay.value as? UserSession

    val session: Session get() = sessionRelay.value ?: LoggedOutSession

    /**
     * Only logged-in sessions pass the filter, so a logout emits nothing here: for user A, then
     * logout, then an equal user A, A is emitted once.
     */
    val sessionChanges: Observable<Session> get() = sessionRelay
        .filter { it is UserSession }
        .distinctUntilChanged()

    val sessionStream: Observable<Session> get() = sessionRelay

    /**
     * With no logged-in session, the safe-call chain yields null before isTrue is applied.
     */
    val isUserFlagSet: Boolean get() = loggedInSession?.user?.isRestrictedAccess.isTrue()

    val isLoggedIn: Boolean get() = session is UserSession

    /**
     * Whether a user is logged in, on subscription and on each change.
     */
    fun observeSessionChanges(): Observable<Boolean> = sessionRelay
        .map { it is UserSession }
        .distinctUntilChanged()

    fun clearSession() {
        sessionRelay.accept(LoggedOutSession)
    }

    fun emitClear() {
        clearRelay.accept(Unit)
    }

    fun setSession(session: Session) {
        sessionRelay.accept(session)
    }
}
