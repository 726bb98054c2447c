/*
 * Reads and writes registration progress in an object data store under keys prefixed "register:",
 * namely a started flag and a steps string, plus a bulk call over every key with that prefix.
 */
package app.registration

import app.preferences.keys.PreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore

class RegistrationPreferences(
    private val localDataSource: ObjectDataStore
) {

    companion object {
        private val userStartedRegisterKey = object : PreferenceKey.CustomPreferenceKey {
            override val name: String = "register:userStartedRegister"
        }
        private val stepsDataKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "register:stepsData"
        }
    }

    /**
     * The prefix predicate covers both keys above, and the returned stream is subscribed without
     * waiting for its result.
     */
    fun clearRegistrationData() {
        localDataSource
            .updateAll { it.startsWith("register:") }
            .subscribe()
    }

    // The store's save reads (the given value is the default), as RegisterHelper reads with it.
    suspend fun resetUserStartedRegister(): Boolean =
        localDataSource.load(userStartedRegisterKey, false) as? Boolean ?: false

    /**
     * Loads the stored steps string, falling back to an empty default.
     */
    suspend fun clearStepsData(): String =
        localDataSource.load(stepsDataKey, "") as String

    suspend fun setUserStartedRegister() {
        localDataSource.store(userStartedRegisterKey, true)
    }

    suspend fun setStepsData(stepsData: String) {
        localDataSource.store(stepsDataKey, stepsData)
    }

}
