package app.match.mapping

import n80.c_2
import javax.inject.Provider

/**
 * Despite its name, this factory produces a MarketConverter, and it builds a new one on every
 * get().
 */
class RowMarketConverterFactory(
    private val rowMarketSelectionsConverter: Provider<SelectionLayoutMapper>
) : c_2<MarketConverter> {

    override fun get(): MarketConverter {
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
