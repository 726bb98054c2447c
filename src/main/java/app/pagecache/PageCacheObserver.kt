/*
 * Reads a stored item by identifier from the DataStore and casts the returned Single to
 * Single<Leaderboard> without a check.
 */
package app.pagecache

import io.reactivex.Single
import data.store.DataStore
import model.Leaderboard

class PageCacheObserver(private val repository: DataStore) {

    @Suppress("UNCHECKED_CAST")
    fun observe(identifier: String): Single<Leaderboard> {
        return repository.getStoredItem(identifier) as Single<Leaderboard>
    }
}
