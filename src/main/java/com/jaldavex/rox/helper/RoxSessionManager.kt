/*
 * Tracks the current session, the user's consents and an anonymous flag, all backed by a
 * preferences store. The session id lives in memory. getOrRenewSessionId replaces it once 20
 * minutes have passed since the session start time, and that renewal also bumps and persists the
 * session count. Consents are stored as a JSON string list through a Moshi adapter, and the
 * anonymous flag is a boolean preference that falls back to a constructor default.
 */
package com.jaldavex.rox.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.preferences.keys.PreferenceKey
import storage.PreferencesStore
import session.SessionData
import java.util.concurrent.TimeUnit

class RoxSessionManager(
    private val jaldavexSharedPreferences: PreferencesStore,
    private val defaultAnonymous: Boolean,
    private val defaultConsentList: List<String>,
    moshi: Moshi,
) {
    /**
     * Starts at 0 for each instance and is never read from storage, and incrementSessionCount
     * overwrites the stored value with it.
     */
    private var sessionCount: Int = 0
    private var sessionId: String = UuidSessionIdGenerator.generateSessionId()
    private var sessionStartTime: Long = System.currentTimeMillis()
    private val consentListAdapter: Lazy<JsonAdapter<List<String>>> =
        lazy { moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)) }

    companion object {
        private val consentKey: PreferenceKey.StringPreferenceKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "Rox_UserConsents"
        }
        private val sessionCountKey: PreferenceKey.IntPreferenceKey = object : PreferenceKey.IntPreferenceKey {
            override val name: String = "Rox_SessionCount"
        }
        private val anonymousKey: PreferenceKey.BooleanPreferenceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "Rox_Anonymous"
        }
    }

    /**
     * Writes the default consents whenever the stored list is empty, including when an empty list
     * was saved on purpose.
     */
    init {
        val consents = loadConsents()
        if (consents.isEmpty()) {
            saveConsents(defaultConsentList)
        }
    }

    /**
     * Synchronized so that callers racing after a timeout share one new id and bump the count only
     * once. Activity does not extend a session: only a renewal, resetSessionStartTime or
     * setSessionStartTime moves the start time.
     */
    @Synchronized
    fun getOrRenewSessionId(): String {
        if (!isSessionActive()) {
            sessionId = UuidSessionIdGenerator.generateSessionId()
            incrementSessionCount()
            resetSessionStartTime()
        }
        return sessionId
    }

    fun getSessionInfo(): SessionData {
        val id = getOrRenewSessionId()
        // Reads the persisted count, not the in-memory field that getSessionCount returns.
        val sessionCount = readSessionCount()
        return SessionData(id, sessionCount)
    }

    fun getSessionCount(): Int {
        return sessionCount
    }

    fun loadConsents(): List<String> {
        val str = jaldavexSharedPreferences.getString(consentKey, "[]")
        // When the key is missing, the default "[]" parses to an empty list.
        val list = getConsentListAdapter().fromJson(str) as List<String>
        return list
    }

    fun registerSession() {
        incrementSessionCount()
    }

    fun isAnonymous(): Boolean {
        return jaldavexSharedPreferences.getBoolean(anonymousKey, defaultAnonymous)
    }

    fun isSessionActive(): Boolean {
        val currentTime = System.currentTimeMillis()
        val elapsedTimeMillis = currentTime - sessionStartTime
        // toMinutes truncates, so 19 min 59 s elapsed gives 19 and the session stays active, while
        // 20 min 0 s gives 20 and ends it.
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTimeMillis)
        val sessionTimeoutMinutes = 20L
        return elapsedMinutes < sessionTimeoutMinutes
    }

    fun setAnonymous(value: Boolean) {
        jaldavexSharedPreferences.putBoolean(anonymousKey, value)
    }

    fun setSessionStartTime(startTime: Long) {
        this.sessionStartTime = startTime
    }

    fun saveConsents(value: List<String>) {
        val str = getConsentListAdapter().toJson(value)
        jaldavexSharedPreferences.putString(consentKey, str)
    }

    fun resetSessionStartTime() {
        sessionStartTime = System.currentTimeMillis()
    }

    private fun incrementSessionCount() {
        sessionCount++
        jaldavexSharedPreferences.putInt(sessionCountKey, sessionCount)
    }

    private fun readSessionCount(): Int {
        return jaldavexSharedPreferences.getInt(sessionCountKey, 0)
    }

    private fun getConsentListAdapter(): JsonAdapter<List<String>> {
        return consentListAdapter.value
    }
}
