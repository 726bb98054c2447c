/*
 * Keeps string preferences encrypted through AesValueCipher in the given PreferencesStore, which
 * the cipher also uses for its own wrapped key. Reads decrypt the stored text and return the
 * default when decryption throws. Writes encrypt first and report failures instead of throwing.
 * Factory lets each caller supply its own onKeyLost callback.
 */
package app.secure

import app.errors2.reportThrowable
import app.preferences.keys.PreferenceKey.StringPreferenceKey
import storage.PreferencesStore
import javax.inject.Inject
import logging.Logger

class EncryptedPreferences(
    private val sharedPreferences: PreferencesStore,
    keystoreAccessor: KeystoreAccessor,
    onKeyLost: (() -> Unit)?
) {

    private val cipher: AesValueCipher

    init {
        val rsaCipher = RsaCipher()
        cipher = AesValueCipher(sharedPreferences, rsaCipher, keystoreAccessor, onKeyLost)
    }

    fun getString(key: StringPreferenceKey, defaultValue: String?): String? {
        val encryptedResult = sharedPreferences.getString(key, "")
        return try {
            // defaultValue is used only when an exception is thrown; a null from decrypt is
            // returned as it is.
            cipher.decrypt(encryptedResult)
        } catch (e: Exception) {
            Logger.warn(e)
            defaultValue
        }
    }

    fun remove(vararg keys: StringPreferenceKey) {
        sharedPreferences.remove(*keys)
    }

    fun putString(key: StringPreferenceKey, value: String) {
        try {
            val encryptedValue = cipher.encrypt(value)
            sharedPreferences.putString(key, encryptedValue)
        } catch (loggingException: Throwable) {
            // Nothing is stored when encryption fails; the error is wrapped with the key name and
            // reported.
            KeyStoreSaveException(key, loggingException).reportThrowable()
        }
    }

    class Factory @Inject constructor(
        private val sharedPreferences: PreferencesStore,
        private val keystoreAccessor: KeystoreAccessor
    ) {

        fun create(onKeyLost: (() -> Unit)?): EncryptedPreferences =
            EncryptedPreferences(sharedPreferences, keystoreAccessor, onKeyLost)
    }
}
