/*
 * Dagger factory for MissionsLocalStorage. get() takes the ObjectDataStore from its Provider at
 * call time and wraps it in a new MissionsLocalStorage, so two calls give two storage objects over
 * whatever stores the Provider returns.
 */
package app.missions

import com.jaldavex.core.storage.datastore.ObjectDataStore
import dagger.internal.Factory
import javax.inject.Provider

class MissionsLocalStorageProvider(
    private val jaldavexLocalDataSource: Provider<ObjectDataStore>
) : Factory<MissionsLocalStorage> {

    override fun get(): MissionsLocalStorage {
        return createStore(jaldavexLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(jaldavexLocalDataSource: Provider<ObjectDataStore>): MissionsLocalStorageProvider {
            return MissionsLocalStorageProvider(jaldavexLocalDataSource)
        }

        fun createStore(jaldavexLocalDataSource: ObjectDataStore): MissionsLocalStorage {
            return MissionsLocalStorage(jaldavexLocalDataSource)
        }
    }
}
