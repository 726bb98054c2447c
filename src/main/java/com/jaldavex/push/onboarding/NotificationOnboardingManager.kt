/*
 * Decides whether the notification-permission onboarding may be shown and records each showing.
 * shouldShowOnboarding requires a non-stub environment, a missing notification permission, the
 * in-memory ready flag and a display schedule read from preferences. markReady and
 * onOnboardingDisplayed switch the flag on and off, and recordPromptShown writes the date and
 * count that the schedule reads back.
 */
package com.jaldavex.push.onboarding

import android.Manifest
import android.os.Build
import disposables.holder.DeviceAbiInfo
import com.jaldavex.sdk.extension.isExpired
import com.jaldavex.sdk.helpers.PermissionChecker
import regulation6.AppEnvironment
import app.providers2.Clock
import java.util.Date
import java.util.concurrent.TimeUnit

class NotificationOnboardingManager(
    private val preferences: NotificationOnboardingPreferences,
    private val systemWrapper: Clock,
    private val buildWrapper: DeviceAbiInfo,
    private val permissionHelper: PermissionChecker,
    environment: AppEnvironment,
) {

    private val isStub = environment == AppEnvironment.STUB

    /**
     * Held only in memory, so each new manager instance starts out not ready until markReady is
     * called.
     */
    private var ready: Boolean = false

    /**
     * Only API 33 (TIRAMISU) and later require the POST_NOTIFICATIONS runtime permission; on older
     * devices this is false, so the onboarding is never offered there.
     */
    private val isPermissionMissing: Boolean
        get() = buildWrapper.sdkVersion >= Build.VERSION_CODES.TIRAMISU &&
                !permissionHelper.hasPermission(Manifest.permission.POST_NOTIFICATIONS)

    // First display is immediate, the second after 7 days, the third after 30 days, then never again
    private val shouldDisplayOnboarding: Boolean
        get() {
            return when (preferences.countDisplayed.toInt()) {
                0 -> true
                // Example: with countDisplayed at 1, a lastDisplayDate six days old gives false
                // and one eight days old gives true. A count of 3 or more, or a negative count,
                // falls to else.
                1 -> Date(preferences.lastDisplayDate).isExpired(7, TimeUnit.DAYS)
                2 -> Date(preferences.lastDisplayDate).isExpired(30, TimeUnit.DAYS)
                else -> false
            }
        }

    /**
     * The && checks short-circuit from left to right, so in the stub environment neither the
     * permission nor the preferences are consulted.
     */
    fun shouldShowOnboarding(): Boolean {
        return !isStub && isPermissionMissing && ready && shouldDisplayOnboarding
    }

    fun recordPromptShown() {
        // Both values feed shouldDisplayOnboarding: after the first call the count is 1, so the
        // next check waits on the 7-day rule.
        preferences.lastDisplayDate = systemWrapper.now()
        preferences.incrementCountDisplayed()
    }

    // Not offered again until the next login marks it ready; the onboarding screen records the
    // display.
    fun onOnboardingDisplayed() {
        ready = false
    }

    fun markReady() {
        ready = true
    }
}
