/*
 * Dagger factory for PageCachePresenceChecker. get resolves the DataStore provider and builds a
 * new checker through createChecker on every call, and create only stores the provider without
 * resolving it.
 */
package app.pagecache

import dagger.internal.Factory
import javax.inject.Provider
import data.store.DataStore

class PageCachePresenceCheckerProvider(
    private val repository: Provider<DataStore>
) : Factory<PageCachePresenceChecker> {

    override fun get(): PageCachePresenceChecker {
        return createChecker(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCachePresenceCheckerProvider {
            return PageCachePresenceCheckerProvider(repository)
        }

        /**
         * Constructs directly from an already resolved DataStore.
         */
        fun createChecker(repository: DataStore): PageCachePresenceChecker {
            return PageCachePresenceChecker(repository)
        }
    }

}
