/*
 * Reads and writes one version string under the key "updateDetector:version" through
 * ObjectDataStore.
 */
package com.jaldavex.core.storage.preference.update

import com.jaldavex.core.storage.datastore.ObjectDataStore
import app.preferences.keys.PreferenceKey

class UpdateDetectorRepository(private val localDataSource: ObjectDataStore) {

    /**
     * load's result is cast to String, so any non-String result throws; an empty string becomes
     * null, so a saved "" reads back as null.
     */
    suspend fun getVersion(): String? = (localDataSource
        .load(VERSION_KEY, DEFAULT_VALUE) as String)
        .takeIf(String::isNotEmpty)

    suspend fun saveVersion(version: String) {
        localDataSource.store(VERSION_KEY, version)
    }

    companion object {
        private const val DEFAULT_VALUE = ""

        private val VERSION_KEY = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "updateDetector:version"
        }
    }
}
