/*
 * Dagger factory for MarketMapper that holds one provider per selection mapper. Each get() draws a
 * row, split-card and selection-list mapper from those providers and builds a new MarketMapper
 * with them.
 */
package app.market

class MarketMapperProvider(
    private val rowMarketSelectionsMapper: javax.inject.Provider<FlatSelectionMapper>,
    private val splitCardSelectionsMapper: javax.inject.Provider<GroupedSelectionMapper>,
    private val nullableSelectionsMapper: javax.inject.Provider<SelectionListMapper>,
) : dagger.internal.Factory<MarketMapper> {
    override fun get(): MarketMapper =
        newInstance(
            rowMarketSelectionsMapper = rowMarketSelectionsMapper.get(),
            splitCardSelectionsMapper = splitCardSelectionsMapper.get(),
            nullableSelectionsMapper = nullableSelectionsMapper.get(),
        )

    companion object {
        // Only wraps the three providers; nothing is fetched until get() is called.
        @JvmStatic
        fun create(
            rowMarketSelectionsMapper: javax.inject.Provider<FlatSelectionMapper>,
            splitCardSelectionsMapper: javax.inject.Provider<GroupedSelectionMapper>,
            nullableSelectionsMapper: javax.inject.Provider<SelectionListMapper>,
        ): MarketMapperProvider =
            MarketMapperProvider(rowMarketSelectionsMapper, splitCardSelectionsMapper, nullableSelectionsMapper)

        // Builds a MarketMapper from ready mappers without going through providers, passing them
        // to the constructor in the same order.
        fun newInstance(
            rowMarketSelectionsMapper: FlatSelectionMapper,
            splitCardSelectionsMapper: GroupedSelectionMapper,
            nullableSelectionsMapper: SelectionListMapper,
        ): MarketMapper =
            MarketMapper(rowMarketSelectionsMapper, splitCardSelectionsMapper, nullableSelectionsMapper)
    }
}
