/*
 * Encrypts strings with AES-CBC under a random 16-byte IV that is stored ahead of the ciphertext,
 * then Base64-encodes the result. Decryption reads that IV back and falls back to ECB when CBC
 * throws or returns nothing. The AES key is created once, RSA-encrypted with the keystore public
 * key and kept Base64-encoded in the preferences under AES_KEY. It is RSA-decrypted with the
 * private key on every call. If that unwrap fails, the stored key is removed, onKeyLost is invoked
 * and one new random key is created, so values written earlier were encrypted under a different
 * key.
 */
package app.secure

import android.util.Base64
import app.preferences.keys.PreferenceKey
import storage.PreferencesStore
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import logging.Logger

internal class AesValueCipher(
    private val sharedPrefs: PreferencesStore,
    private val rsaCipher: RsaCipher,
    private val keystoreAccessor: KeystoreAccessor,
    private val onKeyLost: (() -> Unit)?
) {

    /**
     * Each call draws a fresh IV, so encrypting the same text twice gives different output.
     */
    fun encrypt(inputText: String): String {
        return Base64.encodeToString(
            encryptCbc(
                inputText.toByteArray(Charsets.UTF_8),
                ByteUtils.randomBytes(IV_LENGTH)
            ),
            Base64.DEFAULT
        )
    }

    /**
     * Expects Base64 of the 16-byte IV followed by the ciphertext, as encrypt produces. Errors
     * from Base64 decoding or from the ECB attempt reach the caller.
     */
    fun decrypt(inputTextBase64Encoded: String): String? {
        val encrypted = Base64.decode(inputTextBase64Encoded, Base64.DEFAULT)
        var decrypted: ByteArray
        decrypted = try {
            decryptCbc(encrypted)
        } catch (e: Exception) {
            // If CBC decryption fails, try to decrypt it using ECB mode.
            decryptEcb(encrypted)
        }

        // An empty CBC result also falls back to ECB mode.
        if (decrypted.isEmpty()) {
            decrypted = decryptEcb(encrypted)
        }

        return ByteUtils.bytesToUtf8String(decrypted)
    }

    private fun decryptCbc(encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_CBC_PCKCS5_PADDING)
        // For example, a 48-byte input leaves 32 ciphertext bytes after the IV. An input of 16
        // bytes or fewer throws, which sends decrypt to the ECB path.
        val inputTextSize = encrypted.size - IV_LENGTH
        if (inputTextSize <= 0) {
            throw IllegalStateException("Encrypted input is incorrect")
        }
        val inputText = ByteArray(inputTextSize)
        System.arraycopy(encrypted, IV_LENGTH, inputText, 0, inputTextSize)
        // The IV is read from the first 16 bytes, matching the layout encryptCbc writes.
        cipher.init(Cipher.DECRYPT_MODE, loadSecretKey(true), ivFrom(encrypted))
        return cipher.doFinal(inputText)
    }

    private fun decryptEcb(encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_ECB_PCKCS7_PADDING)
        // ECB takes no IV, so the whole input is decrypted, including the bytes CBC treats as the
        // IV.
        cipher.init(Cipher.DECRYPT_MODE, loadSecretKey(true))
        return cipher.doFinal(encrypted)
    }

    fun encryptCbc(inputText: ByteArray, iv: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(AES_CBC_PCKCS5_PADDING)
        cipher.init(Cipher.ENCRYPT_MODE, loadSecretKey(true), IvParameterSpec(iv))
        val encryptedBytes = cipher.doFinal(inputText)
        // Save IV at the beginning of the encrypted text
        val encrypted = ByteArray(encryptedBytes.size + 16)
        // The literal 16 equals IV_LENGTH. For example, a 5-byte input pads to one 16-byte block,
        // giving 32 bytes in total.
        System.arraycopy(cipher.iv, 0, encrypted, 0, 16)
        System.arraycopy(encryptedBytes, 0, encrypted, 16, encryptedBytes.size)
        return encrypted
    }

    private fun ivFrom(inputText: ByteArray): IvParameterSpec {
        val iv = ByteArray(IV_LENGTH)
        System.arraycopy(inputText, 0, iv, 0, IV_LENGTH)
        return IvParameterSpec(iv)
    }

    private fun loadSecretKey(shouldRetry: Boolean): Key {
        // An empty stored value means no key exists yet, so a random 16-byte key is RSA-encrypted
        // and persisted before use.
        var encryptedKey = sharedPrefs.getString(AES_KEY, "")
        if (encryptedKey.isEmpty()) {
            encryptedKey = Base64.encodeToString(rsaEncrypt(ByteUtils.randomBytes(16)), Base64.DEFAULT)
            sharedPrefs.putString(AES_KEY, encryptedKey)
        }
        val encrypted = Base64.decode(encryptedKey, Base64.DEFAULT)
        try {
            return SecretKeySpec(rsaDecrypt(encrypted), AES)
        } catch (throwable: Throwable) {
            // Only the first call passes true, so the recursion runs at most once. The dropped key
            // is recreated by the empty-value branch, and a second failure is logged and rethrown.
            if (shouldRetry) {
                Logger.error(
                    throwable,
                    "Cannot decrypt encryptedKey, removing the stored value for retry"
                )
                sharedPrefs.remove(AES_KEY)
                onKeyLost?.invoke()

                try {
                    return loadSecretKey(false)
                } catch (t: Throwable) {
                    Logger.error(t, "Retry mechanism on encryption doesn't work")
                    throw t
                }
            }

            throw throwable
        }
    }

    fun rsaDecrypt(secret: ByteArray): ByteArray {
        // Throws NullPointerException when KeystoreAccessor holds no private key, which
        // loadSecretKey catches and handles as a failed unwrap.
        return rsaCipher.decrypt(secret, keystoreAccessor.privateKey!!)
    }

    fun rsaEncrypt(secret: ByteArray): ByteArray {
        return rsaCipher.encrypt(secret, keystoreAccessor.publicKey!!)
    }

    companion object {

        private const val IV_LENGTH = 16
        private const val AES = "AES"
        private const val AES_CBC_PCKCS5_PADDING = "AES/CBC/PKCS5Padding"
        private const val AES_ECB_PCKCS7_PADDING = "AES/ECB/PKCS7Padding"

        private val AES_KEY = object : PreferenceKey.StringPreferenceKey {
            override val name: String = "aes_key"
        }
    }
}
