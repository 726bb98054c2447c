/*
 * Gives access to the NotificationOnboardingInjector, whose single method takes the onboarding
 * activity.
 */
package push.di;

public interface NotificationOnboardingComponent {
    NotificationOnboardingInjector getNotificationOnboardingInjector();
}
