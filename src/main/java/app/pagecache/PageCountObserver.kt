package app.pagecache

import io.reactivex.x_2
import data.store.DataStore
import model.LeaderboardRanking

class PageCountObserver(private val repository: DataStore) {

    @Suppress("UNCHECKED_CAST")
    fun observePage(identifier: String, index: Int): x_2<LeaderboardRanking> {
        // Passes identifier and index to the store unchanged.
        return repository.getStoredItemAt(identifier, index) as x_2<LeaderboardRanking>
    }
}
