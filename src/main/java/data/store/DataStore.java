package data.store;

import io.reactivex.x_2;

import rf.CacheEntry;

/**
 * Key-based store. Writes go through saveItem, which takes a whole CacheEntry.
 */
public interface DataStore {
    CacheEntry getItemEntry(String key);

    x_2 getStoredItem(String key);

    x_2 getStoredItemAt(String key, int index);

    boolean hasItem(String key);

    void saveItem(CacheEntry cacheEntry);
}
