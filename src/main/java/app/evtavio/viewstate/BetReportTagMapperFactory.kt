package app.evtavio.viewstate

import android.content.Context

class BetReportTagMapperFactory(appContext: n90.a_2<Context>) : n80.c_2<BetReportTagMapper> {
    private val appContextProvider: n90.a_2<Context>

    init {
        this.appContextProvider = appContext
    }

    /**
     * Each call builds a new BetReportTagMapper; none is cached.
     */
    override fun get(): BetReportTagMapper {
        return newBetReportTagMapper(appContext = appContextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: n90.a_2<Context>): BetReportTagMapperFactory {
            return BetReportTagMapperFactory(appContext)
        }

        fun newBetReportTagMapper(appContext: Context): BetReportTagMapper {
            return BetReportTagMapper(appContext = appContext)
        }
    }
}
