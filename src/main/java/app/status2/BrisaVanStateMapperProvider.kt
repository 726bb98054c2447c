package app.status2

import factory.Factory
import provider.Provider

/**
 * A Factory that builds a new BrisaVanStateMapper on each get(). It asks both providers again
 * every time rather than reusing earlier instances.
 */
class BrisaVanStateMapperProvider(
    private val selectionMapper: Provider<SelectionMapper>,
    private val myCombiMapper: Provider<SharedBetCombiMapper>
) : Factory<BrisaVanStateMapper> {

    override fun get() = createMapper(
        selectionMapper.get(),
        myCombiMapper.get()
    )

    companion object {

        // JvmStatic makes this callable from Java as a static method.
        @JvmStatic
        fun createProvider(
            selectionMapper: Provider<SelectionMapper>,
            myCombiMapper: Provider<SharedBetCombiMapper>
        ) = BrisaVanStateMapperProvider(
            selectionMapper,
            myCombiMapper
        )

        fun createMapper(
            selectionMapper: SelectionMapper,
            myCombiMapper: SharedBetCombiMapper
        ) = BrisaVanStateMapper(
            selectionMapper,
            myCombiMapper
        )
    }
}
