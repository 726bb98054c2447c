package registration

import app.preferences.keys.PreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Remembers on the device whether a user has logged in here at least once, either by logging in
 * or by finishing a registration. Until then the app offers registration first.
 */
class RegisterHelper(
    private val localDataSource: ObjectDataStore,
) {

    companion object {
        // Not under the "register:" prefix, so clearing the registration data keeps it.
        private val hasLoggedInOnceKey = object : PreferenceKey.BooleanPreferenceKey {
            override val name: String = "hasLoggedInOnce"
        }
    }

    // save reads the stored value, with the given value as default.
    suspend fun isRegistered(): Boolean =
        localDataSource.load(hasLoggedInOnceKey, false) as? Boolean ?: false

    suspend fun shouldShowRegister(): Boolean = !isRegistered()

    /**
     * Called once a user is logged in.
     */
    suspend fun register() {
        localDataSource.store(hasLoggedInOnceKey, true)
    }

    /**
     * Called once a new registration is synced into the session.
     */
    suspend fun sync() {
        localDataSource.store(hasLoggedInOnceKey, true)
    }

    fun hasLoggedInOnce(): Single<Boolean> =
        (localDataSource.find(hasLoggedInOnceKey, false) as Maybe<*>)
            .map { it as? Boolean ?: false }
            .toSingle(false)
}
