/*
 * Implements a Dagger Factory that builds a LoginCredentialsStore from two injected providers.
 * get() resolves both providers on each call and hands the results to createStore, which calls the
 * constructor, so every get() returns a new store.
 */
package com.jaldavex.user

import dagger.internal.Factory
import javax.inject.Provider
import app.secure.EncryptedPreferences
import storage.PreferencesStore

class LoginCredentialsStoreFactory(

    private val sharedPreferences: Provider<PreferencesStore>,
    private val secureStorageProvider: Provider<EncryptedPreferences.Factory>

) : Factory<LoginCredentialsStore> {

    override fun get(): LoginCredentialsStore = LoginCredentialsStoreFactory.createStore(
            sharedPreferences.get(),
            secureStorageProvider.get())

    companion object {
        // JvmStatic lets Java callers call create on the class itself, without going through
        // Companion.
        @JvmStatic
        fun create(
            sharedPreferences: Provider<PreferencesStore>,
            secureStorageProvider: Provider<EncryptedPreferences.Factory>
        ): LoginCredentialsStoreFactory = LoginCredentialsStoreFactory(sharedPreferences, secureStorageProvider)

        fun createStore(
            sharedPreferences: PreferencesStore,
            secureStorageProvider: EncryptedPreferences.Factory
        ): LoginCredentialsStore = LoginCredentialsStore(sharedPreferences, secureStorageProvider)
    }
}
