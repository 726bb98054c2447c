/*
 * Wraps and unwraps short secrets with RSA/ECB/PKCS1Padding for AesValueCipher's AES key. Both
 * directions stream the data through a new Cipher from the named provider on each call, so calls
 * share no state.
 */
package app.secure

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.PrivateKey
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

internal class RsaCipher {

    fun encrypt(secret: ByteArray, publicKey: PublicKey): ByteArray {
        val cipher: Cipher

        cipher = createCipher()
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(secret)
        // Closing the stream finishes the cipher, so the output holds the encrypted block only
        // after close.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    fun decrypt(encrypted: ByteArray, privateKey: PrivateKey): ByteArray {
        val cipher = createCipher()
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val cipherInputStream = CipherInputStream(ByteArrayInputStream(encrypted), cipher)

        val values = ArrayList<Byte>()
        var nextByte: Int

        // Bytes are read one at a time until -1, collected, and copied into an array. A 256-byte
        // block under the 2048-bit key yields the original 16-byte AES key.
        while (cipherInputStream.read().also { nextByte = it } != -1) {
            values.add(nextByte.toByte())
        }

        val bytes = ByteArray(values.size)
        for (i in bytes.indices) {
            bytes[i] = values[i]
        }

        return bytes
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance(RSA_PCKCS1_PADDING, ANDROID_KEYSTORE_BC_WORKAROUND)
    }

    companion object {
        private const val RSA_PCKCS1_PADDING = "RSA/ECB/PKCS1Padding"
        private const val ANDROID_KEYSTORE_BC_WORKAROUND = "AndroidKeyStoreBCWorkaround"
    }
}
