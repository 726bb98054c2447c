/*
 * Builds UserRiskStorage objects on demand as an InstanceFactory, taking the ObjectDataStore from
 * a Provider.
 */
package app.risk

import com.jaldavex.core.storage.datastore.ObjectDataStore
import factory.InstanceFactory
import provider.Provider

class UserRiskStorageProvider(
   private val jaldavexLocalDataSource: Provider<ObjectDataStore>
) : InstanceFactory<UserRiskStorage> {

    companion object Factory {

        @JvmStatic
        fun create(jaldavexLocalDataSource: Provider<ObjectDataStore>): UserRiskStorageProvider {
            return UserRiskStorageProvider(jaldavexLocalDataSource)
        }

        fun createUserRiskStorage(jaldavexLocalDataSource: ObjectDataStore): UserRiskStorage {
            return UserRiskStorage(jaldavexLocalDataSource)
        }
    }

    /**
     * Each call fetches the store from the Provider and builds a new UserRiskStorage. create only
     * wraps the Provider and fetches nothing until get is called.
     */
    override fun get(): UserRiskStorage {
        return Factory.createUserRiskStorage(jaldavexLocalDataSource.get())
    }
}
