/*
 * A key-based store of CacheEntry values, with synchronous lookup, presence check and save, plus
 * Single-wrapped reads, optionally at an index.
 */
package data.store;

import io.reactivex.Single;

import leaderboard.domain.CacheEntry;

public interface DataStore {
    CacheEntry getItemEntry(String key);

    Single getStoredItem(String key);

    Single getStoredItemAt(String key, int index);

    boolean hasItem(String key);

    void saveItem(CacheEntry cacheEntry);
}
