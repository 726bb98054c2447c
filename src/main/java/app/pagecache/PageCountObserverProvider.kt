package app.pagecache

import n80.c_2
import n90.a_2
import data.store.DataStore

class PageCountObserverProvider(
    private val repository: a_2<DataStore>
) : c_2<PageCountObserver> {

    /**
     * Each call builds a new observer; this provider keeps no instance.
     */
    override fun get(): PageCountObserver {
        return createObserver(repository.get())
    }

    companion object {

        @JvmStatic
        fun create(repository: a_2<DataStore>): PageCountObserverProvider {
            // Wraps the argument without calling get().
            return PageCountObserverProvider(repository)
        }

        fun createObserver(repository: DataStore): PageCountObserver {
            return PageCountObserver(repository)
        }
    }

}
