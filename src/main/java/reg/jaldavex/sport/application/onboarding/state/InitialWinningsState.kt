/*
 * Runs the initial winnings lookup once on entry and routes on its outcome. The inherited logout
 * and lifecycle watchers run alongside it.
 */
package reg.jaldavex.sport.application.onboarding.state

import android.annotation.SuppressLint
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import winnings.GetInitialWinningsUseCase

class InitialWinningsState(private val getInitialWinningsUseCase: GetInitialWinningsUseCase,
                           appLifecycleObserver: AppLifecycleObserver,
                           userManager: SessionManager) :
        BaseWinningsState(userManager, appLifecycleObserver) {

    @SuppressLint("CheckResult")
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // Only a success callback is passed. An ok result emits WinningsFound and any other result
        // emits NoWinnings, so both outcomes move the machine on.
        getInitialWinningsUseCase.execute().subscribe({ eventResult ->
            if (eventResult.isOk) {
                eventEmitter.onStateChanged(OnboardingState.WinningsFound)
            } else {
                eventEmitter.onStateChanged(OnboardingState.NoWinnings)
            }
        }).addTo(this)

    }
}
