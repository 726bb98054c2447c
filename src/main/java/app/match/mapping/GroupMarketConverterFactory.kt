package app.match.mapping

import n80.c_2
import n90.a_2

/**
 * Both dependencies are fetched on each get(), so every call returns a new converter.
 */
class GroupMarketConverterFactory(
    private val rowMarketSelectionsConverter:
    a_2<SelectionLayoutMapper>,
    private val groupSubMarketConverter: a_2<MarketConverter>
) : c_2<GroupMarketConverter> {
    override fun get(): GroupMarketConverter {
        return GroupMarketConverterFactory.newConverter(
            rowMarketSelectionsConverter.get(),
            groupSubMarketConverter.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(rowMarketSelectionsConverter:
                   a_2<SelectionLayoutMapper>,
                   groupSubMarketConverter: a_2<MarketConverter>):
                GroupMarketConverterFactory {
            return GroupMarketConverterFactory(
                    rowMarketSelectionsConverter,
                    groupSubMarketConverter)
        }

        /**
         * The MarketConverter argument is used only by toGroupMarket to build sub-markets. Its own
         * SelectionLayoutMapper is passed separately and may differ from the first argument.
         */
        fun newConverter(
            rowMarketSelectionsConverter: SelectionLayoutMapper,
            groupSubMarketConverter: MarketConverter,
        ): GroupMarketConverter {
            return GroupMarketConverter(rowMarketSelectionsConverter, groupSubMarketConverter)
        }
    }
}
