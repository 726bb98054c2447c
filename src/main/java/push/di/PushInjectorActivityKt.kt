package push.di

import android.app.Activity

fun Activity.pushInjector(): NotificationOnboardingInjector {
    // Throws ClassCastException if the Application subclass does not implement
    // PushInjectorProvider.
    val app = application as PushInjectorProvider
    return app.notificationOnboardingInjector
}
