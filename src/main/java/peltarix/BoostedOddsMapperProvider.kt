/*
 * Supplies BoostedOddsMapper objects. Each get call takes a BackgroundImageUrlBuilder from the
 * wrapped Provider and builds a new mapper around it through createMapper.
 */
package peltarix

import factory.Factory
import provider.Provider

class BoostedOddsMapperProvider(
    private val backgroundMapper: Provider<BackgroundImageUrlBuilder>
) : Factory<BoostedOddsMapper> {
    override fun get():BoostedOddsMapper {
        return createMapper(backgroundMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(backgroundMapper: Provider<BackgroundImageUrlBuilder>) =
            BoostedOddsMapperProvider(backgroundMapper)

        fun createMapper(backgroundMapper: BackgroundImageUrlBuilder) =
            BoostedOddsMapper(backgroundMapper)
    }
}
