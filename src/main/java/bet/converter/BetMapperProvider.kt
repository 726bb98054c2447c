/*
 * Injection factory for BetMapper that wraps six converter providers in the same order as
 * BetMapper's constructor. Each get() pulls one instance from every provider and builds a new
 * BetMapper. The companion offers create to wrap providers and createBetMapper to construct a
 * mapper directly.
 */
package bet.converter

import dagger.internal.Factory as BindingFactory
import inject.Provider

class BetMapperProvider(
    private val betComboSelectionConverterProvider: Provider<ComboSelectionConverter>,
    private val betResultConverterProvider: Provider<BetResultConverter>,
    private val dorroTiaInfoConverterProvider: Provider<DorroTiaInfoConverter>,
    private val marketSelectionConverterProvider: Provider<MarketSelectionConverter>,
    private val matchStatusConverterProvider: Provider<MatchStatusConverter>,
    private val superSubSelectionConverterProvider: Provider<SuperSubSelectionConverter>
) : BindingFactory<BetMapper> {

    /**
     * Constructs a new BetMapper on every call. Whether the converters inside are shared between
     * calls depends on what each provider returns.
     */
    override fun get(): BetMapper {
        return Factory.createBetMapper(
            betComboSelectionConverterProvider.get(),
            betResultConverterProvider.get(),
            dorroTiaInfoConverterProvider.get(),
            marketSelectionConverterProvider.get(),
            matchStatusConverterProvider.get(),
            superSubSelectionConverterProvider.get()
        )
    }

    /**
     * The companion is named Factory, which is why Factory.createBetMapper above resolves to it.
     * The dagger Factory import is aliased to BindingFactory so the two names do not clash.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            betComboSelectionConverter: Provider<ComboSelectionConverter>,
            betResultConverter: Provider<BetResultConverter>,
            dorroTiaInfoConverter: Provider<DorroTiaInfoConverter>,
            marketSelectionConverter: Provider<MarketSelectionConverter>,
            matchStatusConverter: Provider<MatchStatusConverter>,
            superSubSelectionConverter: Provider<SuperSubSelectionConverter>
        ): BetMapperProvider {
            return BetMapperProvider(
                betComboSelectionConverter,
                betResultConverter,
                dorroTiaInfoConverter,
                marketSelectionConverter,
                matchStatusConverter,
                superSubSelectionConverter
            )
        }

        fun createBetMapper(
            betComboSelectionConverter: ComboSelectionConverter,
            betResultConverter: BetResultConverter,
            dorroTiaInfoConverter: DorroTiaInfoConverter,
            marketSelectionConverter: MarketSelectionConverter,
            matchStatusConverter: MatchStatusConverter,
            superSubSelectionConverter: SuperSubSelectionConverter
        ): BetMapper {
            return BetMapper(
                betComboSelectionConverter,
                betResultConverter,
                dorroTiaInfoConverter,
                marketSelectionConverter,
                matchStatusConverter,
                superSubSelectionConverter
            )
        }
    }
}
