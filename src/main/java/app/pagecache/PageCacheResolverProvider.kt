package app.pagecache

import com.jaldavex.sdk.helpers.Clock
import n80.c_2
import n90.a_2
import data.store.DataStore

class PageCacheResolverProvider(
    private val repository: a_2<DataStore>,
    private val nowProvider: a_2<Clock>
) : c_2<PageCacheResolver> {

    /**
     * Each call builds a new resolver; this provider keeps no instance.
     */
    override fun get(): PageCacheResolver {
        return createResolver(repository.get(), nowProvider.get())
    }

    companion object {

        @JvmStatic
        fun create(
            repository: a_2<DataStore>,
            nowProvider: a_2<Clock>
        ): PageCacheResolverProvider {
            // Only wraps the arguments; nothing is resolved until get() is called.
            return PageCacheResolverProvider(repository, nowProvider)
        }

        fun createResolver(repository: DataStore, nowProvider: Clock): PageCacheResolver {
            return PageCacheResolver(repository, nowProvider)
        }
    }

}
