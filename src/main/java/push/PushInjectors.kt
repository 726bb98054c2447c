package push

import android.app.Activity
import push.di.NotificationOnboardingComponent
import push.di.NotificationOnboardingInjector

/**
 * Throws ClassCastException if the application does not implement NotificationOnboardingComponent.
 */
val Activity.pushInjector: NotificationOnboardingInjector
    get() = (application as NotificationOnboardingComponent).notificationOnboardingInjector
