/*
 * Routes a registered login to its next step, based on the current register state. Authentication
 * tokens or a user token lead to JwtRequired. A regulationToken leads to RegulationTokenRequired
 * only when both of those are absent. With no usable token, or no state at all, a
 * LoginStateException is built and reported and no event is emitted, so the machine stays in this
 * state.
 */
package reg.jaldavex.sport.core.states.lifecycles.register

import app.errors2.reportThrowable
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import reg.jaldavex.sport.core.states.LoginEvent
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException

internal class RegisteredLoginState(
    private val registerManager: RegisterInteractor,
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // let is called on the nullable value without a safe call, so the null case is handled
        // inside the block by the else branch.
        registerManager.getCurrentState().let { state ->
            if (state != null) {
                if (state.authenticationTokens != null || state.userToken != null) {
                    eventEmitter.onStateChanged(LoginEvent.JwtRequired)
                } else if (state.regulationToken != null) {
                    eventEmitter.onStateChanged(LoginEvent.RegulationTokenRequired)
                } else {
                    LoginStateException(
                            LoginState.RegisteredLogin,
                            "In this state we are registered in -> token mustn't be null",
                        ).reportThrowable()
                }
            } else {
                LoginStateException(
                        LoginState.RegisteredLogin,
                        "In this state we are registered in -> current Logged In mustn't be null",
                    ).reportThrowable()
            }
        }
    }
}
