/*
 * Dagger-style factory that creates a new FirstBetTutorialPreferences each time get is called,
 * using the store its provider returns then.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.core.storage.datastore.ObjectDataStore

class FirstBetTutorialPreferencesFactory(
    private val localDataSource: javax.inject.Provider<ObjectDataStore>,
) : dagger.internal.Factory<FirstBetTutorialPreferences> {

    override fun get(): FirstBetTutorialPreferences {
        return newInstance(localDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(localDataSource: javax.inject.Provider<ObjectDataStore>): FirstBetTutorialPreferencesFactory {
            return FirstBetTutorialPreferencesFactory(localDataSource)
        }

        /**
         * Builds directly from a given store without a provider. get routes through it too.
         */
        fun newInstance(localDataSource: ObjectDataStore): FirstBetTutorialPreferences {
            return FirstBetTutorialPreferences(localDataSource)
        }
    }
}
