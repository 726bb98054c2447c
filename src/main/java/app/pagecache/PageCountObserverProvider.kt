package app.pagecache

import n80.c_2
import javax.inject.Provider
import data.store.DataStore

class PageCountObserverProvider(
    private val repository: Provider<DataStore>
) : c_2<PageCountObserver> {

    /**
     * Each call builds a new observer; this provider keeps no instance.
     */
    override fun get(): PageCountObserver {
        return createObserver(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: Provider<DataStore>): PageCountObserverProvider {
            // Wraps the argument without calling get().
            return PageCountObserverProvider(repository)
        }

        fun createObserver(repository: DataStore): PageCountObserver {
            return PageCountObserver(repository)
        }
    }

}
