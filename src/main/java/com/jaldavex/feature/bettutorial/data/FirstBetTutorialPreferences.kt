/*
 * Persists the tutorial's completion flag and its last display time through an ObjectDataStore,
 * under two fixed keys.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.core.storage.datastore.ObjectDataStore
import app.preferences.keys.PreferenceKey
import java.util.Date

class FirstBetTutorialPreferences(private val localDataSource: ObjectDataStore) {

    /**
     * Returns 0 when nothing was stored, and the manager's three-day check treats that as long
     * past. The cast throws if a non-Long value sits under the key.
     */
    suspend fun getDisplayedDate(): Long =
        localDataSource.load(DISPLAYED_DATE_KEY, 0L) as Long

    suspend fun isCompleted(): Boolean =
        localDataSource.load(FIRST_BET_COMPLETED_KEY, false) as Boolean

    suspend fun markCompleted() {
        localDataSource.store(FIRST_BET_COMPLETED_KEY, true)
    }

    /**
     * Stores the current epoch milliseconds, the unit the manager subtracts from.
     */
    suspend fun saveDisplayedDate() {
        localDataSource.store(DISPLAYED_DATE_KEY, Date().time)
    }

    companion object {
        /**
         * Changing either name string makes loads miss values saved under the old name, so they
         * fall back to their defaults.
         */
        private val FIRST_BET_COMPLETED_KEY: PreferenceKey.CustomPreferenceKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "firstBetTutorialCompleted"
        }
        private val DISPLAYED_DATE_KEY: PreferenceKey.LongPreferenceKey = object : PreferenceKey.LongPreferenceKey {
            override val name: String = "firstBetTutorialDisplayedDate"
        }
    }
}
