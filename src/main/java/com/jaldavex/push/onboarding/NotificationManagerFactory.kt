/*
 * Builds NotificationOnboardingManager instances for a Dagger-style graph. get() pulls one value
 * from each of the five providers and passes them, in constructor order, to newInstance, which
 * calls the constructor. Each get() asks the providers again and constructs a new manager, so
 * whether dependencies are shared depends on how the providers are scoped.
 */
package com.jaldavex.push.onboarding

import disposables.holder.DeviceAbiInfo
import com.jaldavex.sdk.helpers.PermissionChecker
import dagger.internal.Factory
import regulation6.AppEnvironment
import javax.inject.Provider
import app.providers2.Clock

class NotificationManagerFactory(
    private val preferences: Provider<NotificationOnboardingPreferences>,
    private val systemWrapper: Provider<Clock>,
    private val buildWrapper: Provider<DeviceAbiInfo>,
    private val permissionHelper: Provider<PermissionChecker>,
    private val environment: Provider<AppEnvironment>,
) : Factory<NotificationOnboardingManager> {
    override fun get(): NotificationOnboardingManager =
        newInstance(
            preferences.get(),
            systemWrapper.get(),
            buildWrapper.get(),
            permissionHelper.get(),
            environment.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            preferences: Provider<NotificationOnboardingPreferences>,
            systemWrapper: Provider<Clock>,
            buildWrapper: Provider<DeviceAbiInfo>,
            permissionHelper: Provider<PermissionChecker>,
            environment: Provider<AppEnvironment>,
        ): NotificationManagerFactory = NotificationManagerFactory(
            preferences,
            systemWrapper,
            buildWrapper,
            permissionHelper,
            environment,
        )

        // Plain constructor call that needs no providers; get() goes through it so both paths
        // build the manager the same way.
        fun newInstance(
            preferences: NotificationOnboardingPreferences,
            systemWrapper: Clock,
            buildWrapper: DeviceAbiInfo,
            permissionHelper: PermissionChecker,
            environment: AppEnvironment,
        ) = NotificationOnboardingManager(
            preferences,
            systemWrapper,
            buildWrapper,
            permissionHelper,
            environment,
        )
    }
}
