/*
 * Factory that builds a new CopyBetTutorialRepository on every get, taking the ObjectDataStore
 * from its Provider at that call, so no repository instance is cached.
 */
package tutorial

import com.jaldavex.core.storage.datastore.ObjectDataStore
import dagger.internal.Factory
import javax.inject.Provider

class CopyBetTutorialRepositoryProvider(private val localDataSource: Provider<ObjectDataStore>) :
    Factory<CopyBetTutorialRepository> {

    override fun get(): CopyBetTutorialRepository {
        return createRepository(localDataSource = localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<ObjectDataStore>): CopyBetTutorialRepositoryProvider {
            return CopyBetTutorialRepositoryProvider(localDataSource)
        }
        /**
         * Builds the repository directly from a store, without a Provider; get uses it.
         */
        fun createRepository(localDataSource: ObjectDataStore): CopyBetTutorialRepository =
            CopyBetTutorialRepository(localDataSource)
    }
}
