package app.pagecache

import n80.c_2
import n90.a_2
import data.store.DataStore

class PageCachePresenceCheckerProvider(
    private val repository: a_2<DataStore>
) : c_2<PageCachePresenceChecker> {

    /**
     * Each call builds a new checker; this provider keeps no instance.
     */
    override fun get(): PageCachePresenceChecker {
        return createChecker(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: a_2<DataStore>): PageCachePresenceCheckerProvider {
            // Wraps the argument without calling get() on it.
            return PageCachePresenceCheckerProvider(repository)
        }

        fun createChecker(repository: DataStore): PageCachePresenceChecker {
            return PageCachePresenceChecker(repository)
        }
    }

}
