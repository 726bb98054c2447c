/*
 * Builds AppStartupCoordinator objects from three raw providers that hold a SessionManager, a
 * LoginStateMachine and an OnboardingStateMachine. The constructor and create() only store the
 * providers. get() resolves all three and hands them to newInstance, which calls the
 * AppStartupCoordinator constructor in that same order.
 */
package reg.jaldavex.sport.core;

import com.jaldavex.user.SessionManager;

import javax.inject.Provider;

import reg.jaldavex.sport.application.onboarding.OnboardingStateMachine;
import reg.jaldavex.sport.core.states.LoginStateMachine;

public final class SessionViewModelProvider implements javax.inject.Provider {
    private final Provider userProvider;
    private final Provider statesProvider;
    private final Provider onboardingProvider;

    public SessionViewModelProvider(Provider userProvider, Provider statesProvider, Provider onboardingProvider) {
        this.userProvider = userProvider;
        this.statesProvider = statesProvider;
        this.onboardingProvider = onboardingProvider;
    }

    public static SessionViewModelProvider create(Provider userProvider, Provider statesProvider, Provider onboardingProvider) {
        return new SessionViewModelProvider(userProvider, statesProvider, onboardingProvider);
    }

    public static AppStartupCoordinator newInstance(SessionManager userProvider, LoginStateMachine statesProvider, OnboardingStateMachine onboardingProvider) {
        return new AppStartupCoordinator(userProvider, statesProvider, onboardingProvider);
    }

    @Override // provider.Provider
    public AppStartupCoordinator get() {
        // Java evaluates these arguments left to right. If any provider returns a value of the
        // wrong type, the ClassCastException is thrown before a coordinator exists. Each
        // successful call builds a new coordinator.
        return newInstance((SessionManager) this.userProvider.get(), (LoginStateMachine) this.statesProvider.get(), (OnboardingStateMachine) this.onboardingProvider.get());
    }
}
