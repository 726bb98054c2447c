/*
 * Decides whether the login flow may continue past the limits check. When the regulation rules
 * allow it, the state subscribes to the limits observable and emits LimitsSet. If limits are not
 * set, it first calls resetState and then emits LimitsNotSet. When the rules do not allow it,
 * LimitsNotSet is emitted at once and the register state is left as it is.
 */
package reg.jaldavex.sport.core.states.lifecycles.register

import com.jaldavex.feature.limits.domain.usecase.ObserveLimitsUseCase
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import reg.jaldavex.sport.core.states.LoginEvent
import regulation.RegulationRules

internal class LimitsCheckState(
    private val loginRegulationBehavior: RegulationRules,
    private val registerManager: RegisterInteractor,
    private val isLimitsSetUseCase: ObserveLimitsUseCase,
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        if (loginRegulationBehavior.isAllowed) {
            isLimitsSetUseCase.observeLimits().subscribe { isLimitsSet ->
                if (isLimitsSet as Boolean) {
                    eventEmitter.onStateChanged(LoginEvent.LimitsSet)
                } else {
                    registerManager.resetState()
                    eventEmitter.onStateChanged(LoginEvent.LimitsNotSet)
                }
            }.addTo(this)
        } else {
            eventEmitter.onStateChanged(LoginEvent.LimitsNotSet)
        }
    }
}
