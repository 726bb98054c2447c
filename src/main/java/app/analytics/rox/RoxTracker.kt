/*
 * Builds analytics events and enqueues them on a batching manager, tagging each with device, user,
 * session and app config data. start must run first: it records dark mode and the listener, sets
 * the shared product, registers the session, then sends first_launch once and a session_start
 * event. sendEvent and trackEvent first enqueue a session_start when the session helper reports no
 * active session. When the anonymous flag is on, buildEvent removes consent-listed keys from
 * extras and unwraps AmountViewState values. The first_launch and install_origin events are each
 * guarded by a boolean flag in the preferences store.
 */
package app.analytics.rox

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.jaldavex.rox.RoxLocalStorage
import com.jaldavex.rox.analytics.IncoherentFirstLaunchException
import com.jaldavex.rox.batching.RoxBatchingManager
import com.jaldavex.rox.helper.RoxSessionManager
import com.jaldavex.rox.model.RoxEventDto
import logging.Logger
import app.preferences.keys.PreferenceKey.CustomPreferenceKey
import storage.PreferencesStore
import roxconfig.ProductType
import app.rox.config.RoxConfig
import session.SessionData

class RoxTracker (
    private val identificationProvider: RoxLocalStorage,
    private val appContext: Context,
    private val batchingManager: RoxBatchingManager,
    private val config: RoxConfig,
    private val roxSessionHelper: RoxSessionManager,
    private val jaldavexSharedPreferences: PreferencesStore
) {

    /**
     * Optional callback, set by start, that is told before each session_start event is enqueued.
     */
    private var sessionListener: AnalyticsConfig? = null
    /**
     * Sent as the dark_mode extra of session_start; it stays false until start sets it.
     */
    private var darkMode: Boolean = false

    companion object {
        /**
         * Preference flag set the first time trackFirstLaunch runs, so first_launch is considered
         * at most once for the stored preferences.
         */
        private val FIRST_LAUNCH_FLAG =
            object : CustomPreferenceKey {
                override val name: String = "Rox_FirstLaunch"
            }
        /**
         * Preference flag that limits install_origin to a single enqueue.
         */
        private val ORIGIN_ALREADY_TRACKED_FLAG =
            object : CustomPreferenceKey {
                override val name: String = "Rox_OriginAlreadyTracked"
            }

        /**
         * Shared by every tracker in the process and sent as subUniverse on each event; it stays
         * SPORT until start copies config.product.
         */
        var product: ProductType = ProductType.SPORT
    }

    fun start(darkMode: Boolean, listener: AnalyticsConfig?) {
        this.darkMode = darkMode
        this.sessionListener = listener
        product = config.product
        // The session is registered before trackFirstLaunch, which expects getSessionCount to be 1
        // on the very first run.
        roxSessionHelper.registerSession()
        trackFirstLaunch()
        // session_start is enqueued on every start call, whether or not a session is already
        // active.
        trackSessionStart()
    }

    /**
     * Returns the helper's anonymous flag, which buildEvent uses to choose whether extras are
     * anonymized and to fill isAnonymous.
     */
    fun isSessionActive(): Boolean = roxSessionHelper.isAnonymous()
    fun setOptIn(optIn: Boolean) {
        // The opt-in value is stored directly as the anonymous flag.
        roxSessionHelper.setAnonymous(optIn)
    }


    fun setAnonymousKeys(value: List<String>) {
        // The stored keys come back through getAnonymousKeys as userConsents on every later event.
        roxSessionHelper.saveConsents(value)
    }

    fun sendEvent(
        name: String,
        map: Map<String?, Any?>? = null,
        anonymousKeys: List<String> = emptyList()
    ) {
        // A session_start event is enqueued ahead of this one when the helper reports no active
        // session.
        startSessionIfNeeded()
        batchingManager.enqueue(buildEvent(name, map, anonymousKeys))
    }

    fun trackInstallOrigin(map: Map<String?, Any?>?) {
        // The flag is written before enqueueing, so later calls do nothing; unlike sendEvent, no
        // session check runs here.
        if (!jaldavexSharedPreferences.getBoolean(ORIGIN_ALREADY_TRACKED_FLAG, false)) {
            jaldavexSharedPreferences.putBoolean(ORIGIN_ALREADY_TRACKED_FLAG, true)
            batchingManager.enqueue(buildEvent("install_origin", map))
        }
    }

    /**
     * Follows the same path as sendEvent, but accepts nullable anonymous keys.
     */
    fun trackEvent(name: String, map: Map<String?, Any?>?, anonymousKeys: List<String?>) {
        startSessionIfNeeded()
        batchingManager.enqueue(buildEvent(name, map, anonymousKeys))
    }

    fun buildEvent(
        name: String,
        extras: Map<String?, Any?>? = null,
        anonymousKeys: List<String?> = emptyList()
    ): RoxEventDto {
        val roxSessionInfo: SessionData = roxSessionHelper.getSessionInfo()
        val sessionId = roxSessionInfo.uuid
        val sessionCount = roxSessionInfo.sessionCount
        val timestamp: Long = System.currentTimeMillis()
        // Example: with the anonymous flag on, anonymousKeys ["email"] and extras {"email" to e,
        // "page" to p} give {"page" to p}. With the flag off, extras pass through unchanged,
        // including null.
        val processedExtras =
            if (isSessionActive()) {
                anonymizeProperties(extras, anonymousKeys)
            } else {
                extras
            }
        // An empty user id is sent as null. universe comes from config, while subUniverse comes
        // from the shared companion product, so the two can differ before start or after product
        // is reassigned.
        val event = RoxEventDto(
            name = name,
            extras = processedExtras as Map<String, Any>?,
            eventId = identificationProvider.generateDeviceId(),
            deviceId = identificationProvider.getDeviceId(),
            userId = identificationProvider.getUserId().ifEmpty { null },
            timestamp = timestamp,
            sessionId = sessionId,
            sessionCount = sessionCount,
            app = config.app,
            appVersion = config.appVersion,
            channel = config.channel,
            universe = config.product.code,
            subUniverse = product.code,
            platform = "android",
            origin = config.origin,
            isAnonymous = isSessionActive(),
            userConsents = getAnonymousKeys()
        )
        // Every built event, session_start included, records its timestamp as the session start
        // time.
        roxSessionHelper.setSessionStartTime(timestamp)
        return event
    }

    fun setUserId(userId: String) {
        identificationProvider.setUserId(userId)
    }

    private fun trackFirstLaunch() {
        val alreadyFiredFirstLaunch = jaldavexSharedPreferences.getBoolean(FIRST_LAUNCH_FLAG, false)
        if (!alreadyFiredFirstLaunch) {
            // The flag is set before the count check, so the mismatch case below is not retried on
            // later launches either.
            jaldavexSharedPreferences.putBoolean(FIRST_LAUNCH_FLAG, true)
            if (roxSessionHelper.getSessionCount() == 1) {
                batchingManager.enqueue(buildEvent("first_launch"))
            } else {
                val incoherentFirstLaunchException =
                    IncoherentFirstLaunchException(
                        "Incoherent FirstLaunch detected, because in sharedPrefs we have ${FIRST_LAUNCH_FLAG.name}=$alreadyFiredFirstLaunch and sessionCount=${roxSessionHelper.getSessionCount()} but it should be 1"
                    )
                // When the session count is not 1, no first_launch event is sent; the mismatch is
                // only logged at debug level.
                Logger.d(incoherentFirstLaunchException)
            }
        }
    }

    private fun startSessionIfNeeded() {
        // This asks the helper's isSessionActive, not the tracker's method of the same name.
        if (!roxSessionHelper.isSessionActive()) {
            trackSessionStart()
        }
    }


    private fun anonymizeProperties(
        properties: Map<String?, Any?>?,
        anonymousProps: List<String?>
    ): Map<String?, Any?>? {
        // Null extras stay null.
        if (properties == null) return null

        // Filtre les clés contenues dans anonymousProps
        val filteredEntries =
            properties.filterKeys { key ->
                !anonymousProps.contains(key)
            }
        // AmountViewState values are replaced by their value. In lists, each AmountViewState item
        // is replaced by its value, or kept as it is when that value is null, and mapNotNull drops
        // null items.
        return filteredEntries.mapValues { (_, v) ->
            when (v) {
                is AmountViewState -> v.value
                is List<*> ->
                    v.mapNotNull { item ->
                        if (item is AmountViewState) {
                            item.value ?: item
                        } else {
                            item
                        }
                    }
                else -> v
            }
        }
    }

    private fun trackSessionStart() {
        // Notification state is read at each session start and sent as a string.
        val pushActive = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

        val sessionStartExtra: Map<String?, Any?> =
            mapOf(
                "sdk_version" to "0.1.5",
                "device" to Build.MODEL,
                "platform_version" to Build.VERSION.SDK_INT,
                "hardware_id" to identificationProvider.getAndroidId(),
                "push_active" to pushActive.toString(),
                "dark_mode" to darkMode.toString())
        // The listener is notified before the event is built and enqueued.
        sessionListener?.onSessionStart()
        batchingManager.enqueue(buildEvent("session_start", sessionStartExtra))
    }

    /**
     * Consent keys saved by setAnonymousKeys, attached as userConsents to every event.
     */
    fun getAnonymousKeys(): List<String> = roxSessionHelper.loadConsents()
}
