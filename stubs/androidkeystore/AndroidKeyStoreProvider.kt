// Stand-in for the device's "AndroidKeyStore" JCA provider (Android keystore system), which
// Robolectric lacks and EncryptedSharedPreferences (security-crypto + Tink) needs: a KeyStore kept in
// memory for the process and a KeyGenerator "AES" taking a KeyGenParameterSpec, which stores the new
// key under the spec's alias. The keys never leave the process; ciphers run in the default providers.
// Installed as the device would have it: AndroidKeyStoreProvider.install() before the app starts.
package androidkeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registers a KeyStore and an AES KeyGenerator under one provider name; both share the static
 * entries map, so a key generated for an alias is then found by that alias through the KeyStore.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {
    init {
        put("KeyStore.$NAME", KeyStoreImpl::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    private class Entry(val key: Key, val created: Date = Date())

    class KeyStoreImpl : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.key
        /**
         * This stub holds no certificates or key pairs, unlike the Android keystore, which stores
         * asymmetric keys with their certificate chains.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.created
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            entries[alias] = Entry(key)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw KeyStoreException("Only keys made by this key store's KeyGenerator are held")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw KeyStoreException("Certificates are not held")
        }
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {
            throw UnsupportedOperationException("The key store can't be exported")
        }
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            if (stream != null) throw IllegalArgumentException("The key store is loaded with null")
        }
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) {
            throw UnsupportedOperationException("A KeyGenParameterSpec is required")
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("KeyGenParameterSpec required")
            if (spec.keySize !in listOf(-1, 128, 192, 256)) throw InvalidAlgorithmParameterException("AES key size ${spec.keySize}")
            this.spec = spec
            this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw UnsupportedOperationException("A KeyGenParameterSpec is required")
        }

        /**
         * The key is a plain SecretKeySpec whose bytes are readable, and the spec's purposes,
         * block modes and paddings are ignored; the Android keystore returns keys whose material
         * is not exported and enforces those settings.
         */
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "Not initialized" }
            val bytes = ByteArray((if (spec.keySize == -1) 128 else spec.keySize) / 8)
            (random ?: SecureRandom()).nextBytes(bytes)
            return SecretKeySpec(bytes, "AES").also { entries[spec.keystoreAlias] = Entry(it) }
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val entries = ConcurrentHashMap<String, Entry>()

        /** Adds the provider, replacing one left by an earlier class loader (a former Robolectric sandbox). */
        @JvmStatic
        @Synchronized
        fun install() {
            val present = Security.getProvider(NAME)
            if (present?.javaClass == AndroidKeyStoreProvider::class.java) return
            if (present != null) Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
