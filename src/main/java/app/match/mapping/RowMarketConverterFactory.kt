/*
 * Dagger-style factory that produces MarketConverter instances from a provided
 * SelectionLayoutMapper.
 */
package app.match.mapping

import dagger.internal.Factory
import javax.inject.Provider

class RowMarketConverterFactory(
    private val rowMarketSelectionsConverter: Provider<SelectionLayoutMapper>
) : Factory<MarketConverter> {

    override fun get(): MarketConverter {
        // Resolves the provider on every call and returns a new MarketConverter each time.
        return newConverter(rowMarketSelectionsConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(rowMarketSelectionsConverter: Provider<SelectionLayoutMapper>): RowMarketConverterFactory {
            return RowMarketConverterFactory(rowMarketSelectionsConverter)
        }

        fun newConverter(rowMarketSelectionsConverter: SelectionLayoutMapper): MarketConverter {
            return MarketConverter(rowMarketSelectionsConverter)
        }
    }
}
