package reg.jaldavex.sport.core.states

import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import session.LoggedOutSession

/**
 * Basically observes logout events and sends [LoginEvent.Logout] in such a case.
 */
abstract class AuthObservingLoginState constructor(private val userManager: SessionManager) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // Every LoggedOutSession value sends another Logout, not just the first one; the
        // subscription is added to this state via addDisposable.
        userManager.sessionStream
            .filter { it is LoggedOutSession }
            .subscribe { eventEmitter.onStateChanged(LoginEvent.Logout) }
            .addTo(this)
    }
}
