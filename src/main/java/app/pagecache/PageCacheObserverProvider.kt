package app.pagecache

import n80.c_2
import javax.inject.Provider
import data.store.DataStore

class PageCacheObserverProvider(
    private val repository: Provider<DataStore>
) : c_2<PageCacheObserver> {

    /**
     * Each call builds a new observer; this provider keeps no instance.
     */
    override fun get(): PageCacheObserver {
        return createObserver(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCacheObserverProvider {
            // Wraps the argument without calling get().
            return PageCacheObserverProvider(repository)
        }

        fun createObserver(repository: DataStore): PageCacheObserver {
            return PageCacheObserver(repository)
        }
    }

}
