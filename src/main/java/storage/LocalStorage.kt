/*
 * Reads and writes string preferences in an ObjectDataStore, wrapping plain string keys in
 * StringPreferenceKey values. Reads block until the store answers, while writes and the abtest
 * update are started without being waited on.
 */
package storage

import com.jaldavex.core.storage.datastore.ObjectDataStore
import app.preferences.keys.PreferenceKey.StringPreferenceKey

class LocalStorage(private val jaldavexLocalDataSource: ObjectDataStore) {

    fun getString(key: String): String? {
        val preferenceKey = StringPreferenceKey.StringPreferenceKeyImpl(key)
        return getValue(preferenceKey)
    }

    fun getValue(key: StringPreferenceKey): String? {
        return try {
            // find is given "" as its default, and ifEmpty turns an empty result into null. A null
            // written by setValue is stored as "", so it reads back as null.
            val result = jaldavexLocalDataSource.find(key, "").blockingGet() as String
            result.ifEmpty { null }
        } catch (e: InterruptedException) {
            null
        }
    }

    fun putString(key: String, value: String?) {
        val preferenceKey = StringPreferenceKey.StringPreferenceKeyImpl(key)
        setValue(preferenceKey, value)
    }

    fun setValue(key: StringPreferenceKey, value: String?) {
        // subscribe() starts the write, and this method returns without waiting on its result.
        jaldavexLocalDataSource.put(key, value ?: "").subscribe()
    }

    fun clearAbTests() {
        jaldavexLocalDataSource.updateAll {
            it.startsWith("abtest:")
        }.subscribe()
    }

    companion object {
    }

}
