/*
 * Keeps the Rox device id, user id and push token in one PreferencesStore under fixed keys, and
 * keeps A/B test experiences in a separate LocalStorage keyed by test name. Device and user ids
 * are cached in memory, where an empty string means nothing is cached yet. The Android ID is
 * queried from system settings once, on first use.
 */
package com.jaldavex.rox

import android.content.Context
import android.provider.Settings
import com.jaldavex.rox.helper.UuidSessionIdGenerator
import app.preferences.keys.PreferenceKey.StringPreferenceKey
import abtesting.AbTestResult
import storage.PreferencesStore
import storage.LocalStorage

class RoxLocalStorage constructor(
    private val appContext: Context,
    private val jaldavexSharedPreferences: PreferencesStore,
    private val sharedPrefsAbTest: LocalStorage
) {

    /**
     * Empty means not loaded, so the getters read the store again while these stay empty.
     */
    private var cachedUserId: String = ""
    private var cachedDeviceId: String = ""

    private val androidIdProvider: Lazy<String> =
        lazy { Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) }

    internal fun clearAbTests() = sharedPrefsAbTest.clearAbTests()

    // Reads the stored device id, generating one if none is stored yet, and writes it back.
    fun getDeviceId(): String = cachedDeviceId.takeIf { it.isNotEmpty() } ?: run {
        // The put runs on every uncached call, even when an id was already stored.
        val deviceId = readPreference(deviceIdKey)
            .ifEmpty { generateDeviceId() }
            .also { jaldavexSharedPreferences.putString(deviceIdKey, it) }
        deviceId.also { cachedDeviceId = it }
    }

    fun getAndroidId(): String = androidIdProvider.value

    /**
     * An empty stored user id is returned but not cached, and no id is generated, so each call
     * rereads the store until setUserId saves one.
     */
    fun getUserId(): String = cachedUserId.takeIf { it.isNotEmpty() } ?: run {
        val userId = readPreference(userIdKey)

        if (userId.isNotEmpty()) {
            userId.also { cachedUserId = it }
        } else {
            userId
        }
    }

    /**
     * Gives one result per name, in input order, with the experience read from the A/B store.
     */
    fun buildAbTestResults(abTestNames: List<String>): List<AbTestResult> = abTestNames.map {
        AbTestResult(it, sharedPrefsAbTest.getString(it))
    }

    internal fun getPushToken(): String = jaldavexSharedPreferences.getString(pushTokenKey, "")

    internal fun setUserId(value: String) = writePreference(userIdKey, value).also {
        cachedUserId = value
    }

    /**
     * If a name appears more than once in the list, the later entry overwrites the earlier one.
     */
    internal fun applyAbTests(abTests: List<AbTestResult>) =
        abTests.forEach { sharedPrefsAbTest.putString(it.name, it.experience) }

    internal fun setPushToken(hashToken: String) = jaldavexSharedPreferences.putString(pushTokenKey, hashToken)

    fun generateDeviceId(): String = UuidSessionIdGenerator.generateSessionId()

    /**
     * A missing key reads as an empty string.
     */
    private fun readPreference(key: StringPreferenceKey) = jaldavexSharedPreferences.getString(key, "")

    private fun writePreference(key: StringPreferenceKey, value: String) {
        jaldavexSharedPreferences.putString(key, value)
    }

    companion object {
        private val deviceIdKey =
            object : StringPreferenceKey {
                override val name: String = "Rox_DeviceId"
            }

        private val userIdKey =
            object : StringPreferenceKey {
                override val name: String = "Rox_UserId"
            }

        private val pushTokenKey =
            object : StringPreferenceKey {
                override val name: String = "Rox_PushToken"
            }
    }
}
