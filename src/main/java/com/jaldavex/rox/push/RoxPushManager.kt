/*
 * Keeps push state aligned with analytics and the backend. syncNotificationSubscription compares
 * the system notification setting with a stored flag and reports changes as events. registerToken
 * sends the push token to the server once per user, token and device combination, and remembers a
 * hash of that combination in local storage to skip repeats.
 */
package com.jaldavex.rox.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.analytics.rox.RoxTracker
import app.preferences.keys.PreferenceKey
import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.exception.RoxSendPushException
import com.jaldavex.rox.model.PushTokenDto
import com.jaldavex.rox.network.PushTokenApiClient
import app.rox.config.RoxConfig
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import storage.PreferencesStore

class RoxPushManager @Inject internal constructor(
    private val appContext: Context,
    private val pushApiClient: PushTokenApiClient,
    private val analyticsManager: RoxTracker,
    private val idProvider: RoxLocalStorage,
    private val config: RoxConfig,
    private val jaldavexSharedPreferences: PreferencesStore,
) {

    /**
     * Sends an event on first run, when no flag is stored, and afterwards only when the system
     * setting differs from the stored flag.
     */
    fun syncNotificationSubscription() {
        val isNowEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

        val isPreferenceSet = jaldavexSharedPreferences.contains(notificationEnabledKey)
        val isEnabled = jaldavexSharedPreferences.getBoolean(notificationEnabledKey, false)

        // For example, with true stored and the system now false, push_unsubscribe is sent and
        // false is stored, so the next call with false sends nothing.
        if (!isPreferenceSet || isEnabled != isNowEnabled) {
            analyticsManager.sendEvent(
                if (isNowEnabled) {
                    "push_subscribe"
                } else {
                    "push_unsubscribe"
                },
            )
            jaldavexSharedPreferences.putBoolean(notificationEnabledKey, isNowEnabled)
        }
    }

    @Throws(RoxSendPushException::class)
    fun registerToken(
        token: String,
        language: String,
        applicationId: String,
    ) {
        // The hash changes whenever the user id, the token or the device id changes, which forces
        // a new registration.
        val computedToken = md5Hex("${idProvider.getUserId()}$token${idProvider.getDeviceId()}")

        // Registration is skipped when this user, token and device were already sent
        if (idProvider.getPushToken() != computedToken) {
            try {
                runBlocking {
                    launch {
                        pushApiClient.registerPushToken(
                            PushTokenDto(
                                token = token,
                                userId = idProvider.getUserId(),
                                deviceId = idProvider.getDeviceId(),
                                hardwareId = idProvider.getAndroidId(),
                                platform = "android",
                                app = config.app,
                                channel = config.channel,
                                language = language,
                                applicationId = applicationId,
                            ),
                        )
                        // Saved only after registerPushToken returns without throwing, so a failed
                        // request keeps the old hash and the next call retries.
                        idProvider.setPushToken(computedToken)
                    }
                }
            } catch (exception: Exception) {
                throw RoxSendPushException(exception)
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun md5Hex(str: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val hash = md.digest(str.toByteArray())
            val hex = StringBuilder()
            // Each byte is appended without zero padding
            for (aMessageDigest in hash) {
                // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes ff rather than
                // ffffffff.
                hex.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
            }
            hex.toString()
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

    companion object {

        /**
         * One key shared by contains, getBoolean and putBoolean, so the first-run check and the
         * stored flag read the same entry.
         */
        private val notificationEnabledKey: PreferenceKey.CustomPreferenceKey =
            object : PreferenceKey.CustomPreferenceKey {
                override val name: String = "notificationEnabled"
            }
    }
}
