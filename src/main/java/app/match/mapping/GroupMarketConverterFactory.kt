/*
 * Dagger-style factory for GroupMarketConverter. create stores the providers for the
 * SelectionLayoutMapper and the MarketConverter, get resolves both, and newConverter passes them
 * to the constructor in the same order.
 */
package app.match.mapping

import dagger.internal.Factory
import javax.inject.Provider

class GroupMarketConverterFactory(
    private val rowMarketSelectionsConverter:
    Provider<SelectionLayoutMapper>,
    private val groupSubMarketConverter: Provider<MarketConverter>
) : Factory<GroupMarketConverter> {
    override fun get(): GroupMarketConverter {
        // Each call resolves the providers again and returns a new converter. Whether the
        // dependencies are shared depends on what the providers return.
        return GroupMarketConverterFactory.newConverter(
            rowMarketSelectionsConverter.get(),
            groupSubMarketConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(rowMarketSelectionsConverter:
                   Provider<SelectionLayoutMapper>,
                   groupSubMarketConverter: Provider<MarketConverter>):
                GroupMarketConverterFactory {
            // Only stores the providers, and nothing is resolved until get is called.
            return GroupMarketConverterFactory(
                    rowMarketSelectionsConverter,
                    groupSubMarketConverter)
        }

        fun newConverter(
            rowMarketSelectionsConverter: SelectionLayoutMapper,
            groupSubMarketConverter: MarketConverter,
        ): GroupMarketConverter {
            return GroupMarketConverter(rowMarketSelectionsConverter, groupSubMarketConverter)
        }
    }
}
