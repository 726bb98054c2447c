/*
 * Factory that builds RegistrationPreferences: get reads the data store provider and wraps it in a
 * new instance on each call, while create stores the provider and createPreferences builds
 * directly from a store.
 */
package app.registration

import com.jaldavex.core.storage.datastore.ObjectDataStore
import factory.Factory
import provider.Provider

class RegistrationPreferencesProvider(
    private val localDataSource: Provider<ObjectDataStore>
) : Factory<RegistrationPreferences> {
    override fun get(): RegistrationPreferences = createPreferences(localDataSource.get())

    companion object {

        @JvmStatic
        fun create(
            localDataSource: Provider<ObjectDataStore>
        ): RegistrationPreferencesProvider = RegistrationPreferencesProvider(localDataSource = localDataSource)

        fun createPreferences(
            localDataSource: ObjectDataStore
        ): RegistrationPreferences = RegistrationPreferences(localDataSource = localDataSource)

    }
}
