/*
 * Keeps per-user login data and global failed-attempt counters in a PreferencesStore, each under
 * its own PreferenceKey. Per-user keys are data classes that put the user id into the stored name,
 * so users 5 and 6 get separate entries such as dateLogin5 and dateLogin6. The counters have no
 * public setters; callers change them only through the increment and reset methods, which write
 * back through the private setters.
 */
package app.login

import storage.PreferencesStore
import app.preferences.keys.PreferenceKey.BooleanPreferenceKey
import app.preferences.keys.PreferenceKey.LongPreferenceKey
import app.preferences.keys.PreferenceKey.StringSetKey

class LoginStorage(private val sharedPreferences: PreferencesStore) {

    companion object {
        private val isFirstLoginKey = object : BooleanPreferenceKey {
            override val name = "isFirstLogin"
        }
        private val failedAttemptsCountKey = object : LongPreferenceKey {
            override val name = "failedAttemptsCount"
        }
        private val selfExcludedFailedAttemptsCountKey = object : LongPreferenceKey {
            override val name = "selfExcludedFailedAttemptsCount"
        }

        /**
         * As a data class, two keys for the same userId are equal. toString shows the userId
         * rather than the stored name.
         */
        data class DateLastLoginKey(private val userId: Long) : StringSetKey {
            override val name = "dateLastLogin$userId"

            override fun toString() = "DateLastLogin(userId=$userId)"
        }

        data class DateLoginKey(private val userId: Long) : LongPreferenceKey {
            override val name = "dateLogin$userId"

            override fun toString() = "DateLogin(userId=$userId)"
        }
    }

    /**
     * No default is passed here, so a missing entry yields whatever getStringSet returns for it.
     */
    fun getDateLastLogin(userId: Long) =
        sharedPreferences.getStringSet(
            DateLastLoginKey(
                userId
            )
        )

    fun setDateLastLogin(userId: Long, dateLastLogin: Set<String>) {
        sharedPreferences.putStringSet(
            DateLastLoginKey(userId),
            dateLastLogin
        )
    }

    /**
     * Reads the same per-user key that setLoginCount writes, passing defaultValue through to the
     * store.
     */
    fun getLoginCount(userId: Long, defaultValue: Long) =
        sharedPreferences.getLong(
            DateLoginKey(userId),
            defaultValue
        )

    fun setLoginCount(userId: Long, value: Long) {
        sharedPreferences.putLong(DateLoginKey(userId), value)
    }

    val failedAttemptsCount
        get() = sharedPreferences.getLong(failedAttemptsCountKey, 0)

    val selfExcludedFailedAttemptsCount
        get() = sharedPreferences.getLong(selfExcludedFailedAttemptsCountKey, 0)

    private fun setFailedAttemptsCount(count: Long) {
        sharedPreferences.putLong(failedAttemptsCountKey, count)
    }

    private fun setSelfExcludedFailedAttemptsCount(count: Long) {
        sharedPreferences.putLong(selfExcludedFailedAttemptsCountKey, count)
    }

    /**
     * Passes true as the default, so it stays true until markNotFirstLogin writes false.
     */
    val isFirstLogin: Boolean
        get() = sharedPreferences.getBoolean(isFirstLoginKey, true)

    fun markNotFirstLogin() {
        sharedPreferences.putBoolean(isFirstLoginKey, false)
    }

    /**
     * Reads the stored count with default 0 and writes it plus one, so a fresh store goes from 0
     * to 1.
     */
    fun incrementFailedAttemptsCount() {
        setFailedAttemptsCount(failedAttemptsCount + 1)
    }

    fun resetFailedAttemptsCount() {
        setFailedAttemptsCount(0)
    }

    /**
     * Uses a key separate from failedAttemptsCount, so the two counters rise and reset
     * independently.
     */
    fun incrementSelfExcludedFailedAttemptsCount() {
        setSelfExcludedFailedAttemptsCount(selfExcludedFailedAttemptsCount + 1)
    }

    fun resetSelfExcludedFailedAttemptsCount() {
        setSelfExcludedFailedAttemptsCount(0)
    }
}
