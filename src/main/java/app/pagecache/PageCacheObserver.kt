package app.pagecache

import io.reactivex.x_2
import data.store.DataStore
import model.Leaderboard

class PageCacheObserver(private val repository: DataStore) {

    @Suppress("UNCHECKED_CAST")
    fun observe(identifier: String): x_2<Leaderboard> {
        return repository.getStoredItem(identifier) as x_2<Leaderboard>
    }
}
