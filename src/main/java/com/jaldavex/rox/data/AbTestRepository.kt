/*
 * Keeps a list of experience names in a string-set preference, with an in-memory copy. The first
 * loadExperiences call reads storage and caches the result. saveExperiences replaces the cache and
 * writes the list back as a set, so storage drops duplicates while the cache keeps the list as
 * given.
 */
package com.jaldavex.rox.data

import com.jaldavex.core.storage.datastore.ObjectDataStore
import app.preferences.keys.PreferenceKey

class AbTestRepository(
    private val localDataSource: ObjectDataStore,
) {
    private var cachedExperiences: List<String>? = null

    suspend fun loadExperiences(): List<String>? {
        // Read from storage only once, later calls use the cached list
        if (cachedExperiences == null) {
            // The empty-set default turns a missing key into an empty, non-null list, and that
            // list is then cached as well.
            cachedExperiences = (localDataSource.load(experiencesKey, setOf<String>()) as Set<String>).toList()
        }
        return cachedExperiences
    }

    suspend fun saveExperiences(experiences: List<String>) {
        cachedExperiences = experiences
        localDataSource.store(experiencesKey, experiences.toSet())
    }

    private companion object {
        val experiencesKey: PreferenceKey.StringSetKey = object : PreferenceKey.StringSetKey {
            override val name: String = "AbTest_Experiences"
        }
    }
}
