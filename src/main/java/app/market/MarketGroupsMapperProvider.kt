/*
 * Dagger factory for MarketGroupsMapper: create keeps the SelectionListMapper provider, and get()
 * pulls a mapper from it on each call and passes it to newInstance, which builds the
 * MarketGroupsMapper directly.
 */
package app.market

class MarketGroupsMapperProvider(
    private val nullableSelectionsMapper: javax.inject.Provider<SelectionListMapper>,
) : dagger.internal.Factory<MarketGroupsMapper> {
    override fun get(): MarketGroupsMapper = newInstance(
        nullableSelectionsMapper = nullableSelectionsMapper.get(),
    )

    companion object {
        @JvmStatic
        fun create(nullableSelectionsMapper: javax.inject.Provider<SelectionListMapper>): MarketGroupsMapperProvider =
            MarketGroupsMapperProvider(nullableSelectionsMapper)

        fun newInstance(nullableSelectionsMapper: SelectionListMapper): MarketGroupsMapper =
            MarketGroupsMapper(nullableSelectionsMapper)
    }
}
