/*
 * On entry, copies the registered user's credentials into the JWT interceptor and then always
 * emits TokenValidated. Authentication tokens take priority: they are converted with
 * toContextAuthJson and also passed to setRegulation. Otherwise the plain userToken becomes
 * regulationToken. If there is no current state, or neither token is present, a
 * LoginStateException is built and passed to reportThrowable rather than thrown, so the transition
 * still happens.
 */
package reg.jaldavex.sport.core.states.lifecycles.register

import app.errors2.reportThrowable
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import app.auth2.toContextAuthJson
import app.result.JwtTokenInterceptor
import reg.jaldavex.sport.core.states.LoginEvent
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException

internal class JwtSyncState(
    private val registerManager: RegisterInteractor,
    private val jwtInterceptor: JwtTokenInterceptor
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        registerManager.getCurrentState()?.let { state ->
            val authenticationTokens = state.authenticationTokens
            // The user token is read only when authentication tokens are missing, so a state that
            // holds both sets the interceptor from the tokens object.
            if (authenticationTokens != null) {
                jwtInterceptor.regulationToken = authenticationTokens.toContextAuthJson()
                jwtInterceptor.setRegulation(authenticationTokens)
            } else if (state.userToken != null) {
                jwtInterceptor.regulationToken = state.userToken
            } else {
                LoginStateException(
                        LoginState.RegisteredLogin,
                        "In this state we are registered in -> token mustn't be null",
                    ).reportThrowable()
            }
        } ?: LoginStateException(
                LoginState.RegisteredLogin,
                "In this state we are registered in -> current LoggedInRegisteredUser mustn't be null",
            ).reportThrowable()

        eventEmitter.onStateChanged(LoginEvent.TokenValidated)
    }
}
