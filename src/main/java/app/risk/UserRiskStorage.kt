/*
 * Stores a per-user at-risk flag in an ObjectDataStore, writing without waiting and reading by
 * blocking until the value arrives.
 */
package app.risk

import com.jaldavex.core.storage.datastore.ObjectDataStore
import app.preferences.keys.PreferenceKey.BooleanPreferenceKey

class UserRiskStorage(
    private val jaldavexLocalDataSource: ObjectDataStore
) {

    private companion object {

        /**
         * The user id is part of the key name, so each user has a separate flag.
         */
        data class IsUserAtRiskKey(private val userId: Long) : BooleanPreferenceKey {
            override val name = "referral:ISMRHR_$userId"

            override fun toString() = "IsUserAtRisk(userId=$userId)"
        }
    }

    fun setUserAtRisk(userId: Long, value: Boolean) {
        // subscribe() starts the write and returns without waiting for it to finish.
        jaldavexLocalDataSource.put(IsUserAtRiskKey(userId), value).subscribe()
    }

    /**
     * A null userId returns false without touching the store. A RuntimeException caused by
     * InterruptedException also gives false, while any other one is rethrown.
     */
    fun isUserAtRisk(userId: Long?): Boolean {
        return try {
            return userId?.let {
                jaldavexLocalDataSource.find(IsUserAtRiskKey(it), false).blockingGet() as Boolean?
            } ?: false
        } catch (ex: RuntimeException) {
            if (ex.cause !is InterruptedException) throw ex
            false
        }
    }
}
