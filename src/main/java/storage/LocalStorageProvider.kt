/*
 * Supplies LocalStorage from an injected ObjectDataStore provider. Each get fetches the store and
 * wraps it in a new LocalStorage through createRepository. The static create builds the provider
 * itself, and @JvmStatic exposes it to Java as a static method.
 */
package storage

import com.jaldavex.core.storage.datastore.ObjectDataStore
import inject.Provider as InjectProvider
import provider.Provider

class LocalStorageProvider(
    private val jaldavexLocalDataSource: InjectProvider<ObjectDataStore>,
) : Provider<LocalStorage> {

    override fun get(): LocalStorage {
        val localDataSource = jaldavexLocalDataSource.get()
        return createRepository(localDataSource)
    }

    companion object {

        @JvmStatic
        fun create(
            jaldavexLocalDataSource: InjectProvider<ObjectDataStore>,
        ): LocalStorageProvider =
            LocalStorageProvider(
                jaldavexLocalDataSource
            )

        fun createRepository(
            jaldavexLocalDataSource: ObjectDataStore,
        ): LocalStorage = LocalStorage(
            jaldavexLocalDataSource
        )
    }
}
