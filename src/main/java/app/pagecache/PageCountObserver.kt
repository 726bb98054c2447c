/*
 * Reads the item at an index under an identifier from the DataStore and casts the Single to
 * Single<LeaderboardRanking> without a check.
 */
package app.pagecache

import io.reactivex.Single
import data.store.DataStore
import model.LeaderboardRanking

class PageCountObserver(private val repository: DataStore) {

    @Suppress("UNCHECKED_CAST")
    fun observePage(identifier: String, index: Int): Single<LeaderboardRanking> {
        return repository.getStoredItemAt(identifier, index) as Single<LeaderboardRanking>
    }
}
