/*
 * Creates AbTestRepository instances from an injected ObjectDataStore provider. get() resolves the
 * data store and builds a new repository on every call, so each repository has its own cache.
 * createRepository does the same for a store that is already resolved.
 */
package com.jaldavex.rox.data

import com.jaldavex.core.storage.datastore.ObjectDataStore
import inject.Provider

class AbTestRepositoryProvider(
    private val localDataSource: Provider<ObjectDataStore>,
) : provider.Provider<AbTestRepository> {
    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<ObjectDataStore>): AbTestRepositoryProvider {
            return AbTestRepositoryProvider(localDataSource)
        }

        fun createRepository(localDataSource: ObjectDataStore): AbTestRepository {
            return AbTestRepository(localDataSource)
        }
    }

    override fun get(): AbTestRepository {
        return createRepository(localDataSource = localDataSource.get())
    }
}
