/*
 * Holds a three-state user status that callers set with setToHandle and setHandled. The status
 * falls back to NotHandled whenever the session stream reports a disconnect. Subscribers to
 * statusStream receive the current state at once, then every later change.
 */
package com.jaldavex.user.status

import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class UserStatusHandler(userManager: SessionManager) {
    /**
     * A BehaviorRelay replays its latest value to new subscribers, so the stream reads NotHandled
     * before any setter runs.
     */
    private val statusRelay =
        BehaviorRelay.createDefault<UserStatusState>(UserStatusState.NotHandled)
    /**
     * The session subscription is made once, while the handler is being constructed.
     */
    val statusStream: Observable<UserStatusState> = statusRelay
        .also {
            // Falls back to NotHandled whenever the session stream emits false
            userManager.observeSessionChanges()
                .filter { userConnected -> !userConnected }
                .subscribe { statusRelay.accept(UserStatusState.NotHandled) }
                .discard()
        }

    /**
     * No transition is checked, so any state may follow any other.
     */
    fun setHandled() {
        statusRelay.accept(UserStatusState.Handled)
    }

    fun setToHandle() {
        statusRelay.accept(UserStatusState.ToHandle)
    }

    sealed class UserStatusState {
        data object NotHandled : UserStatusState()
        data object ToHandle : UserStatusState()
        data object Handled : UserStatusState()
    }
}
