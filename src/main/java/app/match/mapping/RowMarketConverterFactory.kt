package app.match.mapping

import n80.c_2
import n90.a_2

/**
 * Despite its name, this factory produces a MarketConverter, and it builds a new one on every
 * get().
 */
class RowMarketConverterFactory(
    private val rowMarketSelectionsConverter: a_2<SelectionLayoutMapper>
) : c_2<MarketConverter> {

    override fun get(): MarketConverter {
        return newConverter(rowMarketSelectionsConverter.get())
    }

    companion object {
        @JvmStatic
        fun create(rowMarketSelectionsConverter: a_2<SelectionLayoutMapper>): RowMarketConverterFactory {
            return RowMarketConverterFactory(rowMarketSelectionsConverter)
        }

        fun newConverter(rowMarketSelectionsConverter: SelectionLayoutMapper): MarketConverter {
            return MarketConverter(rowMarketSelectionsConverter)
        }
    }
}
