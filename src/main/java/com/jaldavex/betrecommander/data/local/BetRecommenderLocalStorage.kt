/*
 * Keeps the last stored string in a relay seeded from the object store at construction, exposes
 * its distinct values to observers, and writes each changed value back under a key picked by the
 * feature flag at the moment of each call.
 */
package com.jaldavex.betrecommander.data.local

import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import app.preferences.keys.PreferenceKey

class BetRecommenderLocalStorage(
    private val localDataSource: ObjectDataStore,
    private val featureFlipManager: FeatureFlipManager
) {

    private val lastUserIdRelay = BehaviorRelay.create<String>()
    val distinctLastUserIds: Observable<String> = lastUserIdRelay.distinctUntilChanged()

    /**
     * If the read fails, the relay is seeded with an empty string, so observers still get a first
     * value.
     */
    init {
        localDataSource.find(selectKey(), "")
            .subscribe({ lastUserIdRelay.accept(it as String) }) {
                lastUserIdRelay.accept("")
            }
    }

    // The storage key in use depends on the feature flag
    private fun selectKey(): PreferenceKey.StringPreferenceKey {
        return if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) LastUserIdKey else RecommendedCategoryKey
    }

    /**
     * The relay gets every value, which observers see deduplicated, but the store is written only
     * when the value differs from the relay's current one; setting "a" twice writes once.
     */
    fun setLastUserId(lastUserId: String) {
        lastUserIdRelay.value.let { previousLastUserId ->
            lastUserIdRelay.accept(lastUserId)
            if (previousLastUserId != lastUserId) {
                localDataSource.put(selectKey(), lastUserId)
            }
        }
    }

    companion object {
        private val RecommendedCategoryKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "RecommendedCategoryKey"
        }

        private val LastUserIdKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "LastUserIdKey"
        }
    }
}
