/*
 * Builds RoxLocalStorage for dependency injection, taking the context and both stores from their
 * providers on each get() and passing them to createStorage.
 */
package com.jaldavex.rox

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import storage.PreferencesStore
import storage.LocalStorage

class RoxStorageFactory constructor(
    private val appContext: Provider<Context>,
    private val jaldavexSharedPreferences: Provider<PreferencesStore>,
    private val sharedPrefsAbTest: Provider<LocalStorage>
) : Factory<RoxLocalStorage> {

    /**
     * Each call makes a new RoxLocalStorage whose id caches start empty, so separate instances
     * each read the stores themselves.
     */
    override fun get() = createStorage(
        appContext = appContext.get(),
        jaldavexSharedPreferences = jaldavexSharedPreferences.get(),
        sharedPrefsAbTest = sharedPrefsAbTest.get()
    )

    companion object {
        // Lets Java code call create as a static method.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            jaldavexSharedPreferences: Provider<PreferencesStore>,
            sharedPrefsAbTest: Provider<LocalStorage>
        ) = RoxStorageFactory(appContext, jaldavexSharedPreferences, sharedPrefsAbTest)

        // Builds storage directly from existing instances, skipping the providers.
        fun createStorage(
            appContext: Context,
            jaldavexSharedPreferences: PreferencesStore,
            sharedPrefsAbTest: LocalStorage
        ) = RoxLocalStorage(
            appContext = appContext,
            jaldavexSharedPreferences = jaldavexSharedPreferences,
            sharedPrefsAbTest = sharedPrefsAbTest
        )
    }
}
