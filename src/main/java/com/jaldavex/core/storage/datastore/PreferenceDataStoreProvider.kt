/*
 * Supplies PreferencesStore instances through Dagger's Factory interface. get resolves a
 * PreferencesHolder and a CoroutineContext from the two injected providers and hands them to
 * createStore, which builds the store. Nothing is cached, so every get call resolves both
 * providers again and returns a new store.
 */
package com.jaldavex.core.storage.datastore

import kotlin.coroutines.CoroutineContext

class PreferenceDataStoreProvider(
    private val dataStoreProvider: javax.inject.Provider<PreferencesHolder>,
    private val ioDispatcherRx: javax.inject.Provider<CoroutineContext>
) : dagger.internal.Factory<PreferencesStore> {

    companion object {
        @JvmStatic
        fun create(
            dataStoreProvider: javax.inject.Provider<PreferencesHolder>,
            ioDispatcherRx: javax.inject.Provider<CoroutineContext>
        ): PreferenceDataStoreProvider {
            return PreferenceDataStoreProvider(dataStoreProvider, ioDispatcherRx)
        }

        fun createStore(
            dataStoreProvider: PreferencesHolder,
            ioDispatcherRx: CoroutineContext
        ): PreferencesStore {
            return PreferencesStore(dataStoreProvider, ioDispatcherRx)
        }
    }

    override fun get(): PreferencesStore {
        // Both providers are resolved in the order written, the holder first.
        return createStore(
            dataStoreProvider = dataStoreProvider.get(),
            ioDispatcherRx = ioDispatcherRx.get()
        )
    }
}
