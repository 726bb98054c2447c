/*
 * Dagger factory for GroupMapper: create stores the MarketMapper2 provider, and each get() fetches
 * a sub-market mapper from it to build a new GroupMapper through newInstance.
 */
package app.market

class GroupMapperProvider(
    private val groupSubMarketMapper: javax.inject.Provider<MarketMapper2>,
) : dagger.internal.Factory<GroupMapper> {
    override fun get(): GroupMapper =
        newInstance(groupSubMarketMapper.get())

    companion object {
        @JvmStatic
        fun create(groupSubMarketMapper: javax.inject.Provider<MarketMapper2>): GroupMapperProvider =
            GroupMapperProvider(groupSubMarketMapper)

        fun newInstance(groupSubMarketMapper: MarketMapper2): GroupMapper =
            GroupMapper(groupSubMarketMapper)
    }
}
