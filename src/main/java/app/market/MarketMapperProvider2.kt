/*
 * Dagger factory for MarketMapper2: get() resolves both untyped providers, casts them to
 * SelectionListMapper and GroupedSelectionMapper in constructor order, and builds a new mapper on
 * every call.
 */
package app.market

import dagger.internal.Factory
import javax.inject.Provider

class MarketMapperProvider2(
    private val nullableSelectionsMapper: Provider<*>,
    private val grpcSplitCardSelectionMapper: Provider<*>,
) : Factory<MarketMapper2> {

    override fun get(): MarketMapper2 {
        // The casts follow argument order, so the providers must be passed to create in the same
        // order. If they are swapped, get() throws ClassCastException on the first cast.
        return createMarketMapper(
            nullableSelectionsMapper.get() as SelectionListMapper,
            grpcSplitCardSelectionMapper.get() as GroupedSelectionMapper,
        )
    }

    companion object {

        @JvmStatic
        fun create(
            nullableSelectionsMapper: Provider<*>,
            grpcSplitCardSelectionMapper: Provider<*>,
        ): MarketMapperProvider2 {
            return MarketMapperProvider2(nullableSelectionsMapper, grpcSplitCardSelectionMapper)
        }

        fun createMarketMapper(
            nullableSelectionsMapper: SelectionListMapper,
            grpcSplitCardSelectionMapper: GroupedSelectionMapper,
        ): MarketMapper2 {
            return MarketMapper2(
                nullableSelectionsMapper,
                grpcSplitCardSelectionMapper,
            )
        }
    }
}
