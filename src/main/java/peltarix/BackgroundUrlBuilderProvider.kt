/*
 * Builds a BackgroundImageUrlBuilder from a Provider of the base URL. Each get call reads the
 * provider again and returns a new builder holding the value the provider supplies at that moment.
 */
package peltarix

import factory.Factory
import provider.Provider

class BackgroundUrlBuilderProvider(
    private val baseUrlDam: Provider<String>
) : Factory<BackgroundImageUrlBuilder> {
    override fun get(): BackgroundImageUrlBuilder {
        return createUrlBuilder(baseUrlDam.get())
    }

    companion object {
        @JvmStatic
        fun create(baseUrlDam: Provider<String>): BackgroundUrlBuilderProvider {
            return BackgroundUrlBuilderProvider(baseUrlDam)
        }

        fun createUrlBuilder(baseUrlDam: String) =
            BackgroundImageUrlBuilder(baseUrlDam)
    }
}
