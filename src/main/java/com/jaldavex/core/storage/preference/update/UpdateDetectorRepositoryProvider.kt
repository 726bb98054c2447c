/*
 * Provides UpdateDetectorRepository through Dagger's Factory interface: get resolves the
 * ObjectDataStore provider and passes the store to createRepository. No instance is kept, so each
 * get call returns a new repository over whatever store the provider yields.
 */
package com.jaldavex.core.storage.preference.update

import com.jaldavex.core.storage.datastore.ObjectDataStore

class UpdateDetectorRepositoryProvider(
    private val localDataSource: javax.inject.Provider<ObjectDataStore>
) : dagger.internal.Factory<UpdateDetectorRepository> {

    companion object {
        @JvmStatic
        fun create(
            localDataSource: javax.inject.Provider<ObjectDataStore>
        ): UpdateDetectorRepositoryProvider =
            UpdateDetectorRepositoryProvider(localDataSource)

        fun createRepository(localDataSource: ObjectDataStore): UpdateDetectorRepository =
            UpdateDetectorRepository(localDataSource)
    }

    override fun get(): UpdateDetectorRepository =
        createRepository(localDataSource.get())
}
