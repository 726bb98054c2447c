/*
 * Dagger factory that reads the base URL from its provider on each get call and wraps it in a new
 * ImageUrls.
 */
package app.offering.market

import dagger.internal.Factory
import provider.Provider

internal class ImageUrlsProvider(
    private val baseUrlDam: Provider<String>,
) : Factory<ImageUrls> {
    override fun get(): ImageUrls = Companion.fromBaseUrl(baseUrlDam.get())

    companion object {
        @JvmStatic
        fun create(baseUrlDam: Provider<String>): ImageUrlsProvider = ImageUrlsProvider(baseUrlDam)

        fun fromBaseUrl(baseUrlDam: String): ImageUrls = ImageUrls(baseUrlDam)
    }
}
