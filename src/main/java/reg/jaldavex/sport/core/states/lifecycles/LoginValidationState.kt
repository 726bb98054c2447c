/*
 * Hands the stored login's authentication tokens to the JWT interceptor, then reports
 * TokenValidated. If the login data or its tokens are null, a LoginStateException tagged LoggedIn
 * is reported and no tokens are set, but the event is still sent, so the machine moves on either
 * way.
 */
package reg.jaldavex.sport.core.states.lifecycles

import app.auth2.toContextAuthJson
import app.errors2.reportThrowable
import app.result.JwtTokenInterceptor
import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import reg.jaldavex.sport.core.states.LoginEvent
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException

class LoginValidationState(
    private val jwtInterceptor: JwtTokenInterceptor,
    private val getLoginValidatedInfoUseCase: GetLoginDataUseCase
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        getLoginValidatedInfoUseCase.getLoginData()?.let {
            it.authenticationTokens?.let {
                // The same tokens go to the interceptor twice: converted with toContextAuthJson
                // for regulationToken, and unchanged through setRegulation.
                jwtInterceptor.regulationToken = it.toContextAuthJson()
                jwtInterceptor.setRegulation(it)
            } ?: run {
                // Reached when login data exists but carries no tokens.
                LoginStateException(
                        LoginState.LoggedIn,
                        "In this state we are logged in -> Login mustn't be null"
                    ).reportThrowable()
            }
        } ?: run {
            // Reached when there is no login data at all; both failures report the same message.
            LoginStateException(
                    LoginState.LoggedIn,
                    "In this state we are logged in -> Login mustn't be null"
                ).reportThrowable()
        }


        eventEmitter.onStateChanged(LoginEvent.TokenValidated)
    }
}
