/*
 * Dagger factory for PageCacheResolver. get resolves the DataStore and Clock providers on every
 * call and passes them to createResolver, so each call returns a new resolver. create only stores
 * the providers.
 */
package app.pagecache

import com.jaldavex.sdk.helpers.Clock
import dagger.internal.Factory
import javax.inject.Provider
import data.store.DataStore

class PageCacheResolverProvider(
    private val repository: Provider<DataStore>,
    private val nowProvider: Provider<Clock>
) : Factory<PageCacheResolver> {

    override fun get(): PageCacheResolver {
        return createResolver(repository.get(), nowProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<DataStore>,
            nowProvider: Provider<Clock>
        ): PageCacheResolverProvider {
            return PageCacheResolverProvider(repository, nowProvider)
        }

        /**
         * Constructs directly from resolved instances, bypassing the providers.
         */
        fun createResolver(repository: DataStore, nowProvider: Clock): PageCacheResolver {
            return PageCacheResolver(repository, nowProvider)
        }
    }

}
