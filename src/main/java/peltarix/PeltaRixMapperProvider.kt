package peltarix

import factory.Factory
import provider.Provider

class PeltaRixMapperProvider(
    private val backgroundMapper: Provider<BackgroundImageUrlBuilder>
) : Factory<PeltaRixMapper> {
    /**
     * Builds a new mapper on every call, around whatever builder the provider returns at that
     * moment.
     */
    override fun get():PeltaRixMapper {
        return createMapper(backgroundMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(backgroundMapper: Provider<BackgroundImageUrlBuilder>) =
            PeltaRixMapperProvider(backgroundMapper)

        fun createMapper(backgroundMapper: BackgroundImageUrlBuilder) =
            PeltaRixMapper(backgroundMapper)
    }
}
