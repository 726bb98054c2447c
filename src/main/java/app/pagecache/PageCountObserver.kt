package app.pagecache

import io.reactivex.x_2
import data.store.DataStore

class PageCountObserver(private val repository: DataStore) {

    fun observePage(identifier: String, index: Int): x_2<*> {
        // Passes identifier and index to the store unchanged.
        return repository.getStoredItemAt(identifier, index)
    }
}
