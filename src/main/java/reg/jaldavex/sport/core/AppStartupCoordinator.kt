package reg.jaldavex.sport.core

import app.result.JwtTokenInterceptor
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingStateMachine
import reg.jaldavex.sport.core.states.LoginStateMachine

/**
 * The init block does all the wiring, so each new instance adds another token subscription and
 * starts both state machines again.
 */
class AppStartupCoordinator(
    private val userManager: SessionManager,
    loginLifecycle: LoginStateMachine,
    onboardingStateMachine: OnboardingStateMachine,
) {

    /**
     * The subscription is discarded and never disposed, so it lasts as long as the token subject
     * emits.
     */
    init {
        // Clears the session of a logged-in user once the token reports it is no longer authorized
        JwtTokenInterceptor.instance
            .tokenSubject
            .filter { authorized -> userManager.isLoggedIn && !authorized }
            .subscribe { userManager.clearSession() }
            .discard()

        // Start Login & Onboarding Lifecycle
        loginLifecycle.createStateMachine()
        onboardingStateMachine.initStateMachine()
    }
}
