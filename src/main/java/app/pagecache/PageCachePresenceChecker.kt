/*
 * Reports whether the DataStore holds an item for the given identifier.
 */
package app.pagecache

import data.store.DataStore

class PageCachePresenceChecker(private val repository: DataStore) {

    fun isCached(identifier: String): Boolean {
        return repository.hasItem(identifier)
    }
}
