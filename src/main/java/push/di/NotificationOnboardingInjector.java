/*
 * A single-method contract taking a NotificationOnboardingActivity; implementations decide what
 * they supply to it.
 */
package push.di;

import com.jaldavex.push.onboarding.NotificationOnboardingActivity;

public interface NotificationOnboardingInjector {
    void injectNotificationOnboarding(NotificationOnboardingActivity notificationOnboardingActivity);
}
