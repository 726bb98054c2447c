/*
 * Dagger factory that builds a new BetReportTagMapper each time get() is called, using the context
 * from its provider.
 */
package app.evtavio.viewstate

import android.content.Context

class BetReportTagMapperFactory(appContext: javax.inject.Provider<Context>) : dagger.internal.Factory<BetReportTagMapper> {
    private val appContextProvider: javax.inject.Provider<Context>

    init {
        this.appContextProvider = appContext
    }

    override fun get(): BetReportTagMapper {
        // The context is resolved from the provider on every call, not once at construction.
        return newBetReportTagMapper(appContext = appContextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): BetReportTagMapperFactory {
            return BetReportTagMapperFactory(appContext)
        }

        /**
         * Builds the mapper straight from a Context, with no provider involved.
         */
        fun newBetReportTagMapper(appContext: Context): BetReportTagMapper {
            return BetReportTagMapper(appContext = appContext)
        }
    }
}
