/*
 * Dagger factory for PageCacheClearer. get resolves the DataStore provider and builds a new
 * clearer each call via createClearer, while create only wraps the provider.
 */
package app.pagecache

import dagger.internal.Factory
import javax.inject.Provider
import data.store.DataStore

class PageCacheClearerProvider(
    private val repository: Provider<DataStore>
) : Factory<PageCacheClearer> {

    override fun get(): PageCacheClearer {
        return createClearer(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCacheClearerProvider {
            return PageCacheClearerProvider(repository)
        }

        /**
         * Constructs directly from an already resolved DataStore.
         */
        fun createClearer(repository: DataStore): PageCacheClearer {
            return PageCacheClearer(repository)
        }
    }

}
