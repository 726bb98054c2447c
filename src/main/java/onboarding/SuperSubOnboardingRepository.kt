/*
 * Stores one boolean flag in the object data store that tells whether the SuperSub onboarding
 * should be shown, and reads it back as true until a value has been stored.
 */
package onboarding

import app.preferences.keys.PreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore

class SuperSubOnboardingRepository(
    private val localDataSource: ObjectDataStore,
) {

    suspend fun setShouldShowSuperSubOnboarding(value: Boolean) {
        localDataSource.store(
            superSubOnboardingKey,
            value,
        )
    }

    suspend fun shouldShowSuperSubOnboarding(): Boolean {
        return localDataSource.load(
            superSubOnboardingKey,
            true,
        ) as Boolean
    }

    companion object {
        /**
         * The setter and the getter share this one key, so a stored value is what the getter
         * returns next.
         */
        private val superSubOnboardingKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String
                get() = "supersub:shouldShowSuperSubOnboarding"
        }
    }

}
