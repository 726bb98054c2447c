/*
 * Dagger factory for UserSettingsStore. get() resolves both injected providers and hands the
 * instances to createStore, so each call yields a new store.
 */
package app.settings2

import com.jaldavex.core.storage.datastore.ObjectDataStore
import dagger.internal.Factory as Provider
import javax.inject.Provider as InjectProvider
import storage.PreferencesStore

class UserSettingsStoreProvider(
    private val sharedPreferences: InjectProvider<PreferencesStore>,
    private val localDataSource: InjectProvider<ObjectDataStore>
) : Provider<UserSettingsStore> {

    /**
     * The providers are resolved when get() is called, not at construction, so the dependencies
     * are fetched only when a store is requested.
     */
    override fun get(): UserSettingsStore {
        return createStore(
            sharedPreferences.get(),
            localDataSource.get()
        )
    }

    companion object {
        /**
         * Callable as a static method from Java; it only wraps the providers and resolves nothing.
         */
        @JvmStatic
        fun create(
            sharedPreferences: InjectProvider<PreferencesStore>,
            localDataSource: InjectProvider<ObjectDataStore>
        ): UserSettingsStoreProvider {
            return UserSettingsStoreProvider(sharedPreferences, localDataSource)
        }

        /**
         * Builds a store from instances the caller already holds, with no provider lookup.
         */
        fun createStore(
            sharedPreferences: PreferencesStore,
            localDataSource: ObjectDataStore
        ): UserSettingsStore {
            return UserSettingsStore(sharedPreferences, localDataSource)
        }
    }
}
