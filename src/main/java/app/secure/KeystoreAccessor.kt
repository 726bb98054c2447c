/*
 * Opens the Android keystore and makes sure an RSA key pair exists under a fixed alias. It exposes
 * the private and public keys that AesValueCipher uses to wrap and unwrap its AES key. All the
 * work runs in the constructor, so once an instance exists its keys are either loaded or null.
 * Exceptions during setup are reported rather than thrown. A key that cannot be recovered is
 * deleted and regenerated once.
 */
package app.secure

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.jaldavex.sdk.secure.KeystoreException
import errorreporting.ExceptionReporter
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.util.Calendar
import javax.inject.Inject
import javax.security.auth.x500.X500Principal

class KeystoreAccessor @Inject constructor(private val exceptionLogger: ExceptionReporter) {

    private lateinit var keyStore: KeyStore

    var privateKey: PrivateKey? = null
        private set

    var publicKey: PublicKey? = null
        private set

    init {
        try {
            loadKeyStore()
            // loadKeyStore must run first, because loadKey reads the lateinit keyStore.
            loadKey(shouldRetry = true)
        } catch (e: Exception) {
            exceptionLogger.log(e)
        }
    }

    private fun createKeyPair(alias: String) {
        val keyPairGenerator =
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_TYPE)
        val start = Calendar.getInstance()
        val end = Calendar.getInstance().apply {
            add(Calendar.YEAR, 2)
        } // valid for 2 years
        // The alias parameter only sets the certificate subject, and the entry is stored under
        // KEY_ALIAS. PKCS1 padding here matches the transformation RsaCipher requests.
        val keyParameterSpec = KeyGenParameterSpec
            .Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
            )
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setKeySize(KEY_SIZE)
            .setCertificateSubject(X500Principal("CN=$alias"))
            .setCertificateSerialNumber(BigInteger.TEN)
            .setCertificateNotBefore(start.time)
            .setCertificateNotAfter(end.time)
            .build()
        keyPairGenerator.initialize(keyParameterSpec)
        // The keystore keeps the generated pair itself, so the returned KeyPair is not used.
        keyPairGenerator.generateKeyPair()
    }

    private fun loadKeyStore() {
        keyStore = KeyStore.getInstance(KEYSTORE_TYPE).apply { load(null) }
    }

    private fun loadKey(shouldRetry: Boolean) {
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            createKeyPair(KEY_ALIAS)
        }
        try {
            // A missing or non-private entry makes this cast throw, and the generic catch below
            // logs it.
            this.privateKey = keyStore.getKey(KEY_ALIAS, null) as PrivateKey
            this.publicKey = keyStore.getCertificate(KEY_ALIAS).publicKey
        } catch (e: UnrecoverableKeyException) {
            // The entry is deleted and loadKey reruns with false, which recreates the pair once. A
            // second failure leaves the keys null.
            if (shouldRetry) {
                keyStore.deleteEntry(KEY_ALIAS)
                loadKey(false)
            }
        } catch (e: Exception) {
            exceptionLogger.log(e)
        }

        // Reported whenever loading ends without a private key, whichever step failed.
        if (privateKey == null) {
            exceptionLogger.log(KeystoreException(), "Alias: $KEY_ALIAS is not a PrivateKey")
        }
    }

    companion object {
        private const val KEY_SIZE = 2048
        private const val KEY_ALIAS = "secretKey"
        private const val KEYSTORE_TYPE = "AndroidKeyStore"
    }
}
