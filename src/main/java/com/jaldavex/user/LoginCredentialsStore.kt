/*
 * Keeps login credentials in an encrypted preferences store and reports changes through a relay.
 * The setters and getters use the encrypted store, while hasLogin, hasPassword and clearPassword
 * use the plain PreferencesStore, so these calls work on two separate backing stores. The callback
 * given to the encrypted store's factory clears the password and then signals the relay.
 */
package com.jaldavex.user

import com.jakewharton.rxrelay2.PublishRelay
import app.preferences.keys.PreferenceKey
import app.secure.EncryptedPreferences
import storage.PreferencesStore

class LoginCredentialsStore(
    private val sharedPreferences: PreferencesStore,
    secureStorageProvider: EncryptedPreferences.Factory,
) {
    private val changeRelay = PublishRelay.create<Unit>()

    private val secureStorage: EncryptedPreferences = secureStorageProvider.create {
        clearPassword()
        // This runs after clearPassword, so subscribers are notified only once the removal is
        // done; a PublishRelay reaches only current subscribers and replays nothing.
        changeRelay.accept(Unit)
    }

    val login: String? get() = secureStorage.getString(loginKey, null)
    val password: String? get() = secureStorage.getString(passwordKey, null)

    /**
     * A missing key falls back to the empty default, so the result is false.
     */
    val hasLogin: Boolean get() = sharedPreferences.getString(loginKey, "").isNotEmpty()

    val hasPassword: Boolean get() = sharedPreferences.getString(passwordKey, "").isNotEmpty()

    val getChangeRelay: PublishRelay<Unit> get() = changeRelay

    fun setLogin(login: String) {
        secureStorage.putString(loginKey, login)
    }

    fun setPassword(password: String) {
        secureStorage.putString(passwordKey, password)
    }

    fun clearLogin() {
        // Both keys are removed, so clearing the login also drops the stored password.
        secureStorage.remove(loginKey, passwordKey)
    }

    fun clearPassword() {
        sharedPreferences.remove(passwordKey)
    }

    companion object {
        private val loginKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "login"
        }

        private val passwordKey = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "password"
        }
    }
}
