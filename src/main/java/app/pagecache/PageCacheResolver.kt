/*
 * Computes before and after flags for a requested page, keyed by identifier, from a CacheEntry
 * kept in the DataStore. Each resolve call reads that entry and then overwrites it with the new
 * page, flags and expiry.
 */
package app.pagecache

import leaderboard.domain.CacheEntry
import leaderboard.domain.CacheResult
import com.jaldavex.sdk.helpers.Clock
import data.store.DataStore

class PageCacheResolver(
    private val repository: DataStore,
    private val nowProvider: Clock
) {

    private companion object {

        private const val DURATION_CACHE_TIME = 20000L // In Millis.
    }

    /**
     * A stored position of 0 disables both checks; e.g. page 3 against position 5 gives before
     * true and after false.
     */
    private fun isBefore(page: Long, otherPage: Long): Boolean {
        return otherPage != 0L && page < otherPage
    }

    private fun isAfter(page: Long, otherPage: Long): Boolean {
        return otherPage != 0L && page > otherPage
    }

    // Compares the page with the cached one; cached flags are reused for the same page
    // until the entry expires. The result is stored back with its expiration.
    fun resolve(identifier: String, page: Long): CacheResult {

        val now = nowProvider.now().time
        // With no stored entry, both flags are false and a fresh 20-second window begins.
        val (result, expiration) = repository.getItemEntry(identifier)?.let {
            // An expired entry gets recomputed flags and a new window starting now.
            if (now > it.expiredTime) {
                CacheResult(
                    isBefore(page, it.position),
                    page,
                    isAfter(page, it.position)
                ) to now + DURATION_CACHE_TIME
            } else {
                // While the entry is valid, the same page reuses the stored flags, and the expiry
                // is carried over, not extended.
                CacheResult(
                    if (page == it.position) it.isUpArrowVisible else isBefore(page, it.position),
                    page,
                    if (page == it.position) it.isDownArrowVisible else isAfter(page, it.position)
                ) to it.expiredTime
            }
        } ?: CacheResult(
            false,
            page,
            false
        ) to now + DURATION_CACHE_TIME

        repository.saveItem(
            CacheEntry(
                identifier,
                result.page,
                result.before,
                result.after,
                expiration
            )
        )

        return result
    }

}
