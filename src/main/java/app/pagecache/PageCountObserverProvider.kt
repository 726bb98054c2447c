/*
 * Dagger factory for PageCountObserver. get resolves the DataStore provider and builds a new
 * observer via createObserver each call, while create only wraps the provider.
 */
package app.pagecache

import dagger.internal.Factory
import javax.inject.Provider
import data.store.DataStore

class PageCountObserverProvider(
    private val repository: Provider<DataStore>
) : Factory<PageCountObserver> {

    override fun get(): PageCountObserver {
        return createObserver(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCountObserverProvider {
            return PageCountObserverProvider(repository)
        }

        /**
         * Constructs directly from an already resolved DataStore.
         */
        fun createObserver(repository: DataStore): PageCountObserver {
            return PageCountObserver(repository)
        }
    }

}
