/*
 * Builds DamImageUrls from an injected base-URL provider. get reads that provider on every call
 * and returns a new DamImageUrls, while create and createUrls build instances directly.
 */
package app.factory

import provider.Provider

class DamImageUrlsProvider constructor(private val baseUrlDam: inject.Provider<String>) :
    Provider<DamImageUrls> {
    override fun get(): DamImageUrls {
        val baseUrlDam = baseUrlDam.get()
        return createUrls(baseUrlDam)
    }

    companion object Factory {
        @JvmStatic
        fun create(baseUrlDam: inject.Provider<String>): DamImageUrlsProvider {
            return DamImageUrlsProvider(baseUrlDam)
        }

        fun createUrls(baseUrlDam: String): DamImageUrls {
            return DamImageUrls(baseUrlDam)
        }
    }
}
