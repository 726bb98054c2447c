/*
 * Every typed getter and setter funnels into read or write, and these block the calling thread
 * until the data store's result arrives.
 */
package storage

import app.preferences.keys.PreferenceKey
import com.jaldavex.core.storage.datastore.ObjectDataStore

/**
 * Blocking key/value access over the app's preference data store, as LocalStorage reads it;
 * a read returns the default when nothing is stored under the key.
 */
class PreferencesStore(private val dataStore: ObjectDataStore) {

    /**
     * A null result falls back to defaultValue. The cast is unchecked because T is erased at
     * runtime.
     */
    private fun <T : Any> read(key: PreferenceKey, defaultValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return (dataStore.find(key, defaultValue).blockingGet() as? T) ?: defaultValue
    }

    private fun write(key: PreferenceKey, value: Any) {
        dataStore.put(key, value).blockingAwait()
    }

    /**
     * Gives true only when the store's get result equals true, and false for any other result,
     * including null.
     */
    fun contains(key: PreferenceKey): Boolean = dataStore.get(key).blockingGet() == true

    fun <T : Any> get(key: PreferenceKey, defaultValue: T): T = read(key, defaultValue)

    fun put(key: PreferenceKey, value: Any) = write(key, value)

    fun getBoolean(key: PreferenceKey, defaultValue: Boolean): Boolean = read(key, defaultValue)

    fun getInt(key: PreferenceKey, defaultValue: Int): Int = read(key, defaultValue)

    fun getLong(key: PreferenceKey, defaultValue: Long): Long = read(key, defaultValue)

    fun getString(key: PreferenceKey, defaultValue: String): String = read(key, defaultValue)

    fun putBoolean(key: PreferenceKey, value: Boolean) = write(key, value)

    fun putInt(key: PreferenceKey, value: Int) = write(key, value)

    fun putLong(key: PreferenceKey, value: Long) = write(key, value)

    fun putString(key: PreferenceKey, value: String) = write(key, value)

    /**
     * A key with nothing stored reads as an empty set.
     */
    fun getStringSet(key: PreferenceKey): Set<String> = read(key, emptySet())

    fun putStringSet(key: PreferenceKey, value: Set<String>) = write(key, value)

    /**
     * Keys are removed one at a time, and each removal finishes before the next one starts.
     */
    fun remove(vararg keys: PreferenceKey) {
        keys.forEach { dataStore.remove(it).blockingAwait() }
    }
}
