/*
 * Dagger factory for PageCacheObserver. get resolves the DataStore provider and builds a new
 * observer through createObserver each call, while create only wraps the provider.
 */
package app.pagecache

import dagger.internal.Factory
import javax.inject.Provider
import data.store.DataStore

class PageCacheObserverProvider(
    private val repository: Provider<DataStore>
) : Factory<PageCacheObserver> {

    override fun get(): PageCacheObserver {
        return createObserver(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCacheObserverProvider {
            return PageCacheObserverProvider(repository)
        }

        /**
         * Constructs directly from an already resolved DataStore.
         */
        fun createObserver(repository: DataStore): PageCacheObserver {
            return PageCacheObserver(repository)
        }
    }

}
