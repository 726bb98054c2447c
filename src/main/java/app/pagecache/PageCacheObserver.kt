package app.pagecache

import io.reactivex.x_2
import data.store.DataStore

class PageCacheObserver(private val repository: DataStore) {

    fun observe(identifier: String): x_2<*> {
        return repository.getStoredItem(identifier)
    }
}
