/*
 * Builds LoginStorage objects on demand as an InstanceFactory, taking the PreferencesStore from a
 * Provider.
 */
package app.login

import storage.PreferencesStore
import factory.InstanceFactory
import provider.Provider

class LoginStorageProvider(
    private val sharedPreferences: Provider<PreferencesStore>
) : InstanceFactory<LoginStorage> {

    companion object Factory {

        @JvmStatic
        fun create(sharedPreferences: Provider<PreferencesStore>): LoginStorageProvider {
            return LoginStorageProvider(sharedPreferences)
        }

        fun createLoginStorage(sharedPreferences: PreferencesStore): LoginStorage {
            return LoginStorage(sharedPreferences)
        }
    }

    /**
     * Each call fetches the store from the Provider and builds a new LoginStorage; create only
     * wraps the Provider and fetches nothing.
     */
    override fun get(): LoginStorage {
        return Factory.createLoginStorage(sharedPreferences.get())
    }
}
