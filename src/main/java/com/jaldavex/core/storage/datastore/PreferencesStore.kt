/*
 * Adapts a Preferences DataStore to the RxJava 2 interface ObjectDataStore. Each public method
 * wraps a suspend helper in rxCompletable, rxSingle or rxMaybe, which runs on the injected
 * coroutine context. Plain values are read from the first snapshot of the data flow and written
 * through edit. A map of strings or ints is kept under one preference as a single joined string.
 * Every change to such a map reads the whole map, changes it in memory and writes it back while
 * holding entriesMutex.
 */
package com.jaldavex.core.storage.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.preferences.keys.PreferenceKey
import kotlin.coroutines.CoroutineContext

class PreferencesStore(private val dataStoreProvider: PreferencesHolder,
                       private val ioDispatcherRx: CoroutineContext
) : ObjectDataStore {

    // Serialises read-modify-write of stored maps
    private val entriesMutex = Mutex()

    private companion object {
        // Separates the key of a map entry from its value
        const val FIRST_SEPARATOR = "==="
        // Separates the entries of a stored map
        const val SECOND_SEPARATOR = "###"
    }

    /**
     * Reads the current snapshot once and returns the stored value, or the given fallback when the
     * key is absent.
     */
    override suspend fun load(key: PreferenceKey, value: Any?): Any? =
            dataStoreProvider.dataStore.data.first()?.get(key.toPreferencesKey()) ?: value


    override fun put(storeKey: PreferenceKey, value: Any): Completable {
        return rxCompletable(ioDispatcherRx) {
            store(storeKey, value)
        }
    }

    override fun get(storeKey: PreferenceKey): Single<Boolean> {
        return rxSingle(ioDispatcherRx) {
            containsKey(storeKey)
        }
    }

    /**
     * rxMaybe completes empty when the block returns null, so a missing key with a null default
     * gives an empty Maybe rather than an error.
     */
    override fun find(storeKey: PreferenceKey, defaultValue: Any?): Maybe<Any> {
        return rxMaybe(ioDispatcherRx) {
            load(storeKey, defaultValue)
        }
    }

    override fun remove(storeKey: PreferenceKey): Completable {
        return rxCompletable(ioDispatcherRx) {
            deleteKey(storeKey)
        }
    }

    override fun findString(key: PreferenceKey.DoublePreferenceKey): Maybe<Map<String, String>> =
            rxMaybe(ioDispatcherRx) {
                readStringMap(key)
            }


    override fun putString(key: PreferenceKey.DoublePreferenceKey, entryKey: String, entryValue: String): Completable {
        return rxCompletable(ioDispatcherRx) {
            saveEntry(key, entryKey, entryValue)
        }
    }

    override fun removeString(key: PreferenceKey.DoublePreferenceKey, entryKey: String): Completable {
        return rxCompletable(ioDispatcherRx) {
            deleteStringEntry(key, entryKey)
        }
    }

    /**
     * Reads the same joined-string format as findString, but converts each value with toInt. A
     * value that is not an integer makes the Maybe fail with NumberFormatException.
     */
    override fun observeString(key: PreferenceKey.DoublePreferenceKey): Maybe<Map<String, Int>> =
            rxMaybe(ioDispatcherRx) {
                readIntMap(key)
            }

    override fun putInt(key: PreferenceKey.DoublePreferenceKey, entryKey: String, entryValue: Int): Completable =
            rxCompletable(ioDispatcherRx) {
                saveIntEntry(key, entryKey, entryValue)
            }

    /**
     * Removes entryKey from the map parsed with integer values and rewrites the rest.
     */
    override fun replaceString(key: PreferenceKey.DoublePreferenceKey, entryKey: String): Completable {
        return rxCompletable(ioDispatcherRx) {
            deleteIntEntry(key, entryKey)
        }
    }

    /**
     * Removes every top-level preference whose key name matches the predicate, not entries inside
     * a stored map.
     */
    override fun updateAll(predicate: (String) -> Boolean): Completable {
        return rxCompletable(ioDispatcherRx) {
            removeMatchingEntries(predicate)
        }
    }

    /**
     * The unchecked cast lets any value be written. The value's runtime type still has to suit
     * what the key type expects when it is read back.
     */
    override suspend fun store(key: PreferenceKey, value: Any) {
        dataStoreProvider.dataStore.edit { preferences ->
            @Suppress("UNCHECKED_CAST")
            preferences[key.toPreferencesKey() as Preferences.Key<Any>] = value
        }
    }

    private suspend fun saveIntEntry(key: PreferenceKey.DoublePreferenceKey, entryKey: String, entryValue: Int) {
        entriesMutex.withLock {
            // The read and the write sit inside one lock, so two concurrent puts cannot both start
            // from the old map and lose one entry. For example, adding c to {a=1} stores
            // "a===1###c===5" when entryValue is 5.
            val items = readIntMap(key) + (entryKey to entryValue)
            saveEntries(key, items)
        }
    }

    private suspend fun saveEntry(key: PreferenceKey.DoublePreferenceKey, entryKey: String, entryValue: String) {
        entriesMutex.withLock {
            val items = readStringMap(key) + (entryKey to entryValue)
            saveEntries(key, items)
        }
    }

    // Stores the map as a single string of key===value pairs joined by ###
    private suspend fun saveEntries(key: PreferenceKey.DoublePreferenceKey, items: Map<String, Any>) {
        // For example, {a=1, b=2} is stored as "a===1###b===2". An empty map is stored as "",
        // which the readers turn back into an empty map.
        store(key, items.entries.joinToString(separator = SECOND_SEPARATOR, transform = { "${it.key}$FIRST_SEPARATOR${it.value}" }))
    }

    private suspend fun containsKey(key: PreferenceKey): Boolean =
            dataStoreProvider.dataStore.data.first()?.contains(key.toPreferencesKey()) ?: false

    private suspend fun deleteKey(key: PreferenceKey) {
        dataStoreProvider.dataStore.edit { preferences ->
            preferences.remove(key.toPreferencesKey())
        }
    }

    private suspend fun removeMatchingEntries(predicate: (String) -> Boolean) {
        // Takes one snapshot and then issues a separate edit for each matching key, so the
        // removals are not applied as one transaction.
        dataStoreProvider.dataStore.data.first()?.asMap()?.entries?.forEach { entry: Map.Entry<Preferences.Key<*>, Any>
            ->
            if (predicate(entry.key.name)) {
                dataStoreProvider.dataStore.edit { preferences ->
                    preferences.remove(entry.key)
                }
            }
        }
    }

    private suspend fun readStringMap(key: PreferenceKey.DoublePreferenceKey): Map<String, String> =
            (load(key, "") as String).let { itemString ->
                if (itemString.isEmpty()) {
                    emptyMap()
                } else {
                    hashMapOf<String, String>().also { map ->
                        itemString.split(SECOND_SEPARATOR).forEach { item ->
                            val entry = item.split(FIRST_SEPARATOR)
                            // An item with no "===" maps to itself, so "x" gives x=x. An item with
                            // extra separators keeps the last part, so "a===b===c" gives a=c.
                            entry.firstOrNull()?.let {
                                map[it] = entry.last()
                            }
                        }
                    }
                }
            }

    private suspend fun readIntMap(key: PreferenceKey.DoublePreferenceKey): Map<String, Int> =
            (load(key, "") as String).let { itemString ->
                if (itemString.isEmpty()) {
                    emptyMap()
                } else {
                    hashMapOf<String, Int>().also { map ->
                        itemString.split(SECOND_SEPARATOR).forEach { item ->
                            val entry = item.split(FIRST_SEPARATOR)
                            // Parsing follows readStringMap. With the same rule, an item with no
                            // separator only parses if its key itself is a number.
                            entry.firstOrNull()?.let { key ->
                                map[key] = entry.last().toInt()
                            }
                        }
                    }
                }
            }

    private suspend fun deleteStringEntry(key: PreferenceKey.DoublePreferenceKey, entryKey: String) {
        entriesMutex.withLock {
            // Removing a key that is not present leaves the map unchanged, but the map is still
            // written back.
            val items = readStringMap(key) - (entryKey)
            saveEntries(key, items)
        }
    }

    private suspend fun deleteIntEntry(key: PreferenceKey.DoublePreferenceKey, entryKey: String) {
        entriesMutex.withLock {
            val items = readIntMap(key) - (entryKey)
            saveEntries(key, items)
        }
    }
}
