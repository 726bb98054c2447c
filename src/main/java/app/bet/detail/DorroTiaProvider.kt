/*
 * Supplies DorroTiaDetails as a DependencyFactory, holding providers for the event, market and
 * result mappers rather than the mappers themselves. Nothing is resolved at construction; that
 * happens in get(), which passes the three mappers to createSelection. The companion's create
 * wraps providers, while createSelection builds from ready mappers, and both paths end in the same
 * constructor.
 */
package app.bet.detail

import app.bet.mapper.BetResultMapper
import app.bet.mapper.ComboSelectionMapper
import app.bet.mapper.ScoreboardSelectionMapper
import factory.DependencyFactory
import provider.Provider

@Suppress("RedundantQualifierName")
class DorroTiaProvider(
    private val betEventMapper: Provider<ScoreboardSelectionMapper>,
    private val betMarketMapper: Provider<ComboSelectionMapper>,
    private val betResultMapper: Provider<BetResultMapper>
) : DependencyFactory<DorroTiaDetails> {

    /**
     * Resolves the three providers on each call, so every get() builds a new DorroTiaDetails.
     */
    override fun get() = createSelection(
        betEventMapper.get(),
        betMarketMapper.get(),
        betResultMapper.get()
    )

    companion object {
        // Static for Java callers; it only stores the providers.
        @JvmStatic
        fun create(
            betEventMapper: Provider<ScoreboardSelectionMapper>,
            betMarketMapper: Provider<ComboSelectionMapper>,
            betResultMapper: Provider<BetResultMapper>,
        ): DorroTiaProvider {
            return DorroTiaProvider(betEventMapper, betMarketMapper, betResultMapper)
        }

        // Arguments go to DorroTiaDetails in its constructor order: event, market, result mapper.
        fun createSelection(
            betEventMapper: ScoreboardSelectionMapper,
            betMarketMapper: ComboSelectionMapper,
            betResultMapper: BetResultMapper
        ): DorroTiaDetails {
            return DorroTiaDetails(betEventMapper, betMarketMapper, betResultMapper)
        }
    }
}
