/*
 * Dagger factory for BetViewStateMapper that stores three providers: the context, the tag mapper
 * and the selection status converter. Each get() resolves all three and builds a new mapper from
 * the results. The companion offers create, to build the factory, and newBetViewStateMapper, to
 * build a mapper directly from resolved instances.
 */
package app.evtavio.viewstate

import android.content.Context

class BetViewStateMapperFactory(
    appContext: javax.inject.Provider<Context>,
    betResultTagViewStateConverter: javax.inject.Provider<BetReportTagMapper>,
    selectionStatusIconConverter: javax.inject.Provider<SelectionResultViewStateConverter>
) : dagger.internal.Factory<BetViewStateMapper> {
    /**
     * The three provider fields are assigned once in init from the constructor arguments.
     */
    private val appContextProvider: javax.inject.Provider<Context>

    private val betResultTagMapperProvider: javax.inject.Provider<BetReportTagMapper>

    private val selectionStatusIconMapperProvider: javax.inject.Provider<SelectionResultViewStateConverter>

    init {
        this.appContextProvider = appContext
        this.betResultTagMapperProvider = betResultTagViewStateConverter
        this.selectionStatusIconMapperProvider = selectionStatusIconConverter
    }

    override fun get(): BetViewStateMapper {
        // Providers are resolved on every call, so whether the tag mapper and converter are shared
        // between mappers depends on how those providers are bound.
        return newBetViewStateMapper(
            appContext = appContextProvider.get(),
            betResultTagViewStateConverter = betResultTagMapperProvider.get(),
            selectionStatusIconConverter = selectionStatusIconMapperProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke create on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            betResultTagViewStateConverter: javax.inject.Provider<BetReportTagMapper>,
            selectionStatusIconConverter: javax.inject.Provider<SelectionResultViewStateConverter>
        ): BetViewStateMapperFactory {
            return BetViewStateMapperFactory(
                appContext,
                betResultTagViewStateConverter,
                selectionStatusIconConverter
            )
        }

        /**
         * Used by get() and by any caller that already holds resolved instances.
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
