package push.di

import android.app.Activity

fun Activity.pushInjector(): NotificationOnboardingInjector {
    // Throws ClassCastException if the Application subclass does not implement
    // NotificationOnboardingComponent.
    val app = application as NotificationOnboardingComponent
    return app.notificationOnboardingInjector
}
