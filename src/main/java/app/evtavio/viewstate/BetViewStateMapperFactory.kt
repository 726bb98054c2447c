package app.evtavio.viewstate

import android.content.Context

/**
 * Keeps the three constructor arguments and builds a BetViewStateMapper from them on demand.
 */
class BetViewStateMapperFactory(
    appContext: n90.a_2<Context>,
    betResultTagViewStateConverter: n90.a_2<BetReportTagMapper>,
    selectionStatusIconConverter: n90.a_2<SelectionResultViewStateConverter>
) : n80.c_2<BetViewStateMapper> {
    private val appContextProvider: n90.a_2<Context>

    private val betResultTagMapperProvider: n90.a_2<BetReportTagMapper>

    private val selectionStatusIconMapperProvider: n90.a_2<SelectionResultViewStateConverter>

    init {
        this.appContextProvider = appContext
        this.betResultTagMapperProvider = betResultTagViewStateConverter
        this.selectionStatusIconMapperProvider = selectionStatusIconConverter
    }

    /**
     * Calls get() on every stored argument each time, so each call builds a new
     * BetViewStateMapper; nothing is cached here.
     */
    override fun get(): BetViewStateMapper {
        return newBetViewStateMapper(
            appContext = appContextProvider.get(),
            betResultTagViewStateConverter = betResultTagMapperProvider.get(),
            selectionStatusIconConverter = selectionStatusIconMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            betResultTagViewStateConverter: n90.a_2<BetReportTagMapper>,
            selectionStatusIconConverter: n90.a_2<SelectionResultViewStateConverter>
        ): BetViewStateMapperFactory {
            return BetViewStateMapperFactory(
                appContext,
                betResultTagViewStateConverter,
                selectionStatusIconConverter
            )
        }

        /**
         * Plain constructor call, usable without the stored arguments.
         */
        fun newBetViewStateMapper(
            appContext: Context,
            betResultTagViewStateConverter: BetReportTagMapper,
            selectionStatusIconConverter: SelectionResultViewStateConverter
        ): BetViewStateMapper {
            return BetViewStateMapper(
                appContext = appContext,
                betResultTagViewStateConverter = betResultTagViewStateConverter,
                selectionStatusIconConverter = selectionStatusIconConverter
            )
        }
    }
}
