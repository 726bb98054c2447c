/*
 * Registers two JCA providers named after the platform's, so code that asks for the Android
 * keystore works on the JVM. One provider offers a KeyStore and an RSA KeyPairGenerator; the other
 * offers an RSA PKCS1 cipher. Generated pairs go into one process-wide map keyed by alias, which
 * the KeyStore reads and writes. A key made through the generator can therefore be found through
 * KeyStore.getKey under the spec's alias. install must run before the app's first lookup; a later
 * call does nothing.
 */
package runner

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.SignatureException
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.NoSuchPaddingException

/**
 * A device's Android keystore (Robolectric's JVM has none): the providers the platform installs, "AndroidKeyStore" (its
 * KeyStore, and its KeyPairGenerator of RSA key pairs made from a KeyGenParameterSpec, kept under the spec's alias for
 * the run) and "AndroidKeyStoreBCWorkaround" (the RSA/ECB/PKCS1Padding cipher over those keys).
 */
object DeviceKeyStore {
    /**
     * created defaults to the moment the entry is made, and the store reports it as the creation
     * date.
     */
    private class Entry(val key: PrivateKey, val chain: Array<Certificate>, val created: Date = Date())

    /**
     * A concurrent map shared by the generator and store objects, which the providers create anew
     * on each getInstance.
     */
    private val entries: MutableMap<String, Entry> = ConcurrentHashMap()

    fun install() {
        /**
         * If a provider named AndroidKeyStore already exists, both additions are skipped.
         */
        if (Security.getProvider("AndroidKeyStore") != null) return
        /**
         * addProvider appends at the lowest preference. These services are found when callers name
         * the provider, and a plain RSA lookup still reaches the JDK's providers first.
         */
        Security.addProvider(DeviceProvider("AndroidKeyStore", "Android keystore") {
            service("KeyStore", "AndroidKeyStore") { Store() }
            service("KeyPairGenerator", "RSA") { RsaPairs() }
        })
        Security.addProvider(DeviceProvider("AndroidKeyStoreBCWorkaround", "Android keystore ciphers") {
            service("Cipher", "RSA/ECB/PKCS1Padding") { RsaCipher() }
        })
    }

    /**
     * The provider version is fixed at 1.0, and its services are added by the given lambda from
     * the init block.
     */
    private class DeviceProvider(name: String, info: String, services: DeviceProvider.() -> Unit) : Provider(name, "1.0", info) {
        init { services() }

        /**
         * Each service overrides newInstance to call make, so the class name passed to Service is
         * not used to build it and every lookup gets a new object.
         */
        fun service(type: String, algorithm: String, make: () -> Any) =
            putService(object : Service(this, type, algorithm, DeviceKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?) = make()
            })
    }

    /** The self-signed certificate a generated pair is kept with: its public key. */
    private class KeyCertificate(private val key: PublicKey, private val subject: String) : Certificate("X.509") {
        /**
         * No DER encoding exists, so anything that needs the certificate's bytes fails with
         * CertificateEncodingException.
         */
        override fun getEncoded(): ByteArray = throw CertificateEncodingException("the device keeps no encoding of $subject")
        override fun verify(key: PublicKey) = verify(key, null as String?)
        /**
         * There is no signature to check: verification only compares the given key with this
         * certificate's public key.
         */
        override fun verify(key: PublicKey, sigProvider: String?) {
            if (key != this.key) throw SignatureException("not signed by that key")
        }
        override fun toString() = "X.509 certificate of $subject"
        override fun getPublicKey() = key
    }

    /** KeyPairGenerator "RSA": a pair of the spec's size, kept under its alias. */
    private class RsaPairs : KeyPairGeneratorSpi() {
        /**
         * Null until initialize receives a KeyGenParameterSpec; generateKeyPair fails before that.
         */
        private var spec: KeyGenParameterSpec? = null

        /**
         * Initializing with a size alone is refused, so callers must pass a spec, which carries
         * the alias.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) =
            throw InvalidAlgorithmParameterException("the Android keystore takes a KeyGenParameterSpec")

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("not a KeyGenParameterSpec: $params")
        }

        override fun generateKeyPair(): KeyPair {
            val spec = spec ?: throw IllegalStateException("not initialised")
            // Keys come from the JDK's RSA generator at the spec's size, or at 2048 bits when
            // keySize is not positive. A spec of 4096 yields 4096-bit keys.
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(if (spec.keySize > 0) spec.keySize else 2048) }.generateKeyPair()
            // Generating again under the same alias replaces the earlier entry. The chain is one
            // certificate holding the public key and the spec's subject name.
            entries[spec.keystoreAlias] = Entry(pair.private, arrayOf(KeyCertificate(pair.public, spec.certificateSubject.name)))
            return pair
        }
    }

    /** KeyStore "AndroidKeyStore": the entries kept (loaded with null, stored nowhere). */
    private class Store : KeyStoreSpi() {
        /**
         * Loading accepts any stream and password and does nothing, because the entries already
         * live in the shared map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("the Android keystore is not stored to a stream")
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        /**
         * Returns a copy of the chain, so callers cannot alter the stored array.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain?.clone()
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.firstOrNull()
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            // Only a private key with at least one certificate is accepted. Each entry needs a
            // chain whose first certificate supplies the public key.
            if (key !is PrivateKey || chain.isNullOrEmpty()) throw KeyStoreException("a private key with its certificate chain only")
            entries[alias] = Entry(key, chain)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw KeyStoreException("no encoded keys")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("no certificate entries")
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * The aliases are copied into a list, so later changes do not affect the enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        /**
         * Every entry is a key entry; certificate entries are refused above.
         */
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        /**
         * Compares the first certificate of each chain. A KeyCertificate cannot produce an
         * encoding for comparison, so only the stored instance itself matches.
         */
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
    }

    /** Cipher "RSA/ECB/PKCS1Padding" over the keystore's keys (the JDK's RSA does the work). */
    private class RsaCipher : CipherSpi() {
        /**
         * The work goes to the JDK's SunJCE RSA cipher; this class only wraps it under the
         * platform's provider name.
         */
        private val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE")

        /**
         * Only ECB mode and PKCS1 padding are accepted, matching the single transformation
         * registered.
         */
        override fun engineSetMode(mode: String) {
            if (!mode.equals("ECB", ignoreCase = true)) throw java.security.NoSuchAlgorithmException(mode)
        }
        override fun engineSetPadding(padding: String) {
            if (!padding.equals("PKCS1Padding", ignoreCase = true)) throw NoSuchPaddingException(padding)
        }
        /**
         * Block size 0, as the JDK's RSA cipher reports.
         */
        override fun engineGetBlockSize() = 0
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        /**
         * RSA here uses no IV and no parameters, so both are null.
         */
        override fun engineGetIV(): ByteArray? = null
        override fun engineGetParameters(): AlgorithmParameters? = null
        /**
         * Each init is passed straight to the JDK cipher, which accepts the keystore's keys
         * because they are ordinary JDK RSA keys.
         */
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) =
            cipher.init(opmode, key, params, random)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = cipher.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            cipher.update(input, offset, len, output, outOffset)
        // No input (a stream's close): what the updates gathered.
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray =
            if (input == null) cipher.doFinal() else cipher.doFinal(input, offset, len)
        /**
         * The same rule for the output-buffer form: a null input finishes with what the updates
         * gathered.
         */
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outOffset: Int) =
            if (input == null) cipher.doFinal(output, outOffset) else cipher.doFinal(input, offset, len, output, outOffset)
    }
}
