/*
 * Hands the register state's regulation token to the token manager and waits for its result. The
 * raw string is wrapped with status REDIRECT_TO_REGULATION_PAGE before it is set. A missing token
 * is reported rather than thrown, so the subscription is still made. A Success result emits
 * RegulationTokenValid, calling resetState first when the rules report isPortugal. A Failure emits
 * nothing.
 */
package reg.jaldavex.sport.core.states.lifecycles.register

import app.errors2.reportThrowable
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.regulation.RegulationToken
import regulationtoken.RegulationTokenManager
import regulationtoken.RegulationTokenManager.RegulationTokenResult
import reg.jaldavex.sport.core.states.LoginEvent
import reg.jaldavex.sport.core.states.LoginState
import reg.jaldavex.sport.core.states.LoginStateException
import regulation.RegulationRules

internal class RegulationTokenState(
    private val loginRegulationBehavior: RegulationRules,
    private val registerManager: RegisterInteractor,
    private val regulationTokenManager: RegulationTokenManager,
) : State() {
    /**
     * This private extension is visible only inside this state, so the fixed redirect status
     * applies only to tokens set from here.
     */
    private val String.toInfraRegulationToken: RegulationToken
        get() = RegulationToken(this, RegulationToken.Status.REDIRECT_TO_REGULATION_PAGE)

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        (registerManager.getCurrentState()?.regulationToken)?.let {
            regulationTokenManager.setRegulationToken(it.toInfraRegulationToken)
        } ?: LoginStateException(
                LoginState.RegulationToken,
                "In this state we are registered in -> token mustn't be null",
            ).reportThrowable()

        // The subscription is made after the token is set and is tied to this state through addTo.
        // It emits RegulationTokenValid once for each Success it receives.
        regulationTokenManager.observeRegulationToken().subscribe { regulationTokenResult ->
            when {
                regulationTokenResult is RegulationTokenResult.Success -> {
                    if (loginRegulationBehavior.isPortugal) {
                        registerManager.resetState()
                        eventEmitter.onStateChanged(LoginEvent.RegulationTokenValid)
                    } else {
                        eventEmitter.onStateChanged(LoginEvent.RegulationTokenValid)
                    }
                }
                regulationTokenResult is RegulationTokenResult.Failure -> {
                    // Nothing is done on failure
                }
            }
        }.addTo(this)
    }
}
