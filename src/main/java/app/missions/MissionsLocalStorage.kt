/*
 * Persists missions state in an ObjectDataStore: the last seen opt-in id, onboarding count and
 * completion flag, the set of mission ids, several per-mission maps of id to state, and a
 * leaderboard position per mission. Reads block on the store and cast its result to the expected
 * type. Writes start the store call with subscribe() and drop the returned value, so the caller
 * gets no completion or error signal. The keys in the companion object tie each getter to its
 * setters and removers through the shared key object and its name.
 */
package app.missions

import app.preferences.keys.PreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore

// Blocking reads fall back to the default value when the waiting thread is interrupted.
class MissionsLocalStorage(
    private val jaldavexLocalDataSource: ObjectDataStore
) {

    /**
     * The empty string passed to find is also the value returned on interruption; only
     * InterruptedException is caught, so a stored value of another type fails the cast with
     * ClassCastException.
     */
    val lastSeenZenvazaOptInId: String
        get() = try {
            jaldavexLocalDataSource.find(lastSeenZenvazaOptInIdKey, "").blockingGet() as String
        } catch (e: InterruptedException) {
            ""
        }
    /**
     * Also read by saveOnboardingDisplayCount, so an interruption here makes that method store 1.
     */
    val onboardingDisplayCount: Int
        get() = try {
            jaldavexLocalDataSource.find(onboardingDisplayCountKey, 0).blockingGet() as Int
        } catch (e: InterruptedException) {
            0
        }
    val isOnboardingCompleted: Boolean
        get() = try {
            jaldavexLocalDataSource.find(onboardingCompletedKey, false).blockingGet() as Boolean
        } catch (e: InterruptedException) {
            false
        }
    val missionsIds: Set<String>
        get() = try {
            jaldavexLocalDataSource.find(missionsIdsKey, emptySet<String>()).blockingGet() as Set<String>
        } catch (e: InterruptedException) {
            emptySet()
        }
    /**
     * Map of mission id to int; setOptedOutMission always writes 0 for the id, and
     * removeOptedOutMission passes the id to replaceString on the same key.
     */
    val optedOutMissions: Map<String, Int>
        get() = try {
            jaldavexLocalDataSource.observeString(optedOutMissionsIdsKey).blockingGet() as Map<String, Int>
        } catch (e: InterruptedException) {
            emptyMap()
        }
    /**
     * Filled by setInProgressMission with the caller's state for each mission id, paired with
     * removeInProgressMission on the same key.
     */
    val inProgressMissions: Map<String, Int>
        get() = try {
            jaldavexLocalDataSource.observeString(inProgressMissionsIdsKey).blockingGet() as Map<String, Int>
        } catch (e: InterruptedException) {
            emptyMap()
        }
    /**
     * Same blocking read as the property getters, exposed as a function; pairs with the set and
     * remove methods on the claimable pending-animation key.
     */
    fun getToClaimablePendingAnimationMissions(): Map<String, Int> =
        try {
            jaldavexLocalDataSource.observeString(toClaimablePendingAnimationMissionsIdsKey).blockingGet() as Map<String, Int>
        } catch (e: InterruptedException) {
            emptyMap()
        }

    /**
     * Writes one entry under the started pending-animation key;
     * getToStartedPendingAnimationMissions reads the whole map back.
     */
    fun setToStartedPendingAnimationMission(missionId: String, missionState: Int) {
        jaldavexLocalDataSource.putInt(toStartedPendingAnimationMissionsIdsKey, missionId, missionState).subscribe()
    }

    fun removeToStartedPendingAnimationMission(missionId: String) {
        jaldavexLocalDataSource.replaceString(toStartedPendingAnimationMissionsIdsKey, missionId).subscribe()
    }

    /**
     * Values are the strings given to setLeaderboardPosition; this class stores them as they are
     * and never parses them.
     */
    fun getLeaderboardLastKnownPositions(): Map<String, String> =
        try {
            jaldavexLocalDataSource.findString(leaderboardLastKnownPositionsKey).blockingGet() as Map<String, String>
        } catch (e: InterruptedException) {
            emptyMap()
        }

    /**
     * Adds one mission's entry under the leaderboard key; removeLeaderboardPosition is its
     * counterpart on the same key.
     */
    fun setLeaderboardPosition(missionId: String, positionWithExpiredDuration: String) {
        jaldavexLocalDataSource.putString(leaderboardLastKnownPositionsKey, missionId, positionWithExpiredDuration)
            .subscribe()
    }

    fun removeLeaderboardPosition(missionId: String) {
        jaldavexLocalDataSource.removeString(leaderboardLastKnownPositionsKey, missionId).subscribe()
    }

    fun getToStartedPendingAnimationMissions(): Map<String, Int> =
        try {
            jaldavexLocalDataSource.observeString(toStartedPendingAnimationMissionsIdsKey).blockingGet() as Map<String, Int>
        } catch (e: InterruptedException) {
            emptyMap()
        }

    /**
     * Stores the given set under missionsIdsKey as one value.
     */
    fun setMissionsIds(missionsIds: Set<String>) {
        jaldavexLocalDataSource.put(missionsIdsKey, missionsIds).subscribe()
    }

    fun setLastSeenZenvazaOptInId(challengeId: String) {
        jaldavexLocalDataSource.put(lastSeenZenvazaOptInIdKey, challengeId).subscribe()
    }

    // Stores the display count raised by one.
    fun saveOnboardingDisplayCount() {
        // Reads the current count with a blocking get and writes it plus one, e.g. a stored 2
        // becomes 3; an interrupted read gives 0, so 1 is written.
        jaldavexLocalDataSource.put(onboardingDisplayCountKey, onboardingDisplayCount + 1).subscribe()
    }

    fun setOnboardingCompleted() {
        jaldavexLocalDataSource.put(onboardingCompletedKey, true).subscribe()
    }

    /**
     * Opted-out entries always carry the value 0.
     */
    fun setOptedOutMission(missionId: String) {
        jaldavexLocalDataSource.putInt(optedOutMissionsIdsKey, missionId, 0).subscribe()
    }

    fun setInProgressMission(missionId: String, missionState: Int) {
        jaldavexLocalDataSource.putInt(inProgressMissionsIdsKey, missionId, missionState).subscribe()
    }

    fun setToClaimablePendingAnimationMission(missionId: String, missionState: Int) {
        jaldavexLocalDataSource.putInt(toClaimablePendingAnimationMissionsIdsKey, missionId, missionState).subscribe()
    }

    fun removeOptedOutMission(missionId: String) {
        jaldavexLocalDataSource.replaceString(optedOutMissionsIdsKey, missionId).subscribe()
    }

    fun removeInProgressMission(missionId: String) {
        jaldavexLocalDataSource.replaceString(inProgressMissionsIdsKey, missionId).subscribe()
    }

    fun removeToClaimablePendingAnimationMission(missionId: String) {
        jaldavexLocalDataSource.replaceString(toClaimablePendingAnimationMissionsIdsKey, missionId).subscribe()
    }

    /**
     * Each key is an anonymous PreferenceKey object; the getter, setter and remover of one entry
     * share the same object and its name string.
     */
    companion object {
        private val lastSeenZenvazaOptInIdKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "challenges:lastSeenZenvazaOptInId"
        }

        private val missionsIdsKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "missions:missionsIds"
        }

        private val onboardingCompletedKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "missions:onboardingCompleted"
        }
        private val onboardingDisplayCountKey = object : PreferenceKey.IntPreferenceKey {
            override val name: String = "missions:onboardingDisplayCount"
        }

        private val optedOutMissionsIdsKey = object : PreferenceKey.DoublePreferenceKey {
            override val name: String = "missions:optedOutMissionsIds"
        }
        private val inProgressMissionsIdsKey = object : PreferenceKey.DoublePreferenceKey {
            override val name: String = "missions:inProgressMissionsIds"
        }
        private val toClaimablePendingAnimationMissionsIdsKey =
            object : PreferenceKey.DoublePreferenceKey {
                override val name: String = "missions:toClaimablePendingAnimationMissionsIds"
            }
        private val toStartedPendingAnimationMissionsIdsKey =
            object : PreferenceKey.DoublePreferenceKey {
                override val name: String = "missions:toStartedPendingAnimationMissionsIds"
            }
        private val leaderboardLastKnownPositionsKey =
            object : PreferenceKey.DoublePreferenceKey {
                override val name: String = "missions:leaderboardLastKnownPositions"
            }
    }
}
