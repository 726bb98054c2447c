package app.evtavio.viewstate

import android.content.Context
import app.factory.SportEnumConverter

/**
 * Keeps the two constructor arguments and builds a DorroTiaMapper from them on demand.
 */
class DorroTiaMapperFactory(
  appContext: javax.inject.Provider<Context>,
  sportEnumConverter: javax.inject.Provider<SportEnumConverter>
) : dagger.internal.Factory<DorroTiaMapper> {
    private val appContextProvider: javax.inject.Provider<Context>

    private val sportEnumMapperProvider: javax.inject.Provider<SportEnumConverter>

    init {
        this.appContextProvider = appContext
        this.sportEnumMapperProvider = sportEnumConverter
    }

    /**
     * Calls get() on both stored arguments each time, so every call yields a new
     * DorroTiaMapper.
     */
    override fun get(): DorroTiaMapper {
        return newDorroTiaMapper(
            appContext = appContextProvider.get(),
            sportEnumConverter = sportEnumMapperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
          appContext: javax.inject.Provider<Context>,
          sportEnumConverter: javax.inject.Provider<SportEnumConverter>
        ): DorroTiaMapperFactory {
            return DorroTiaMapperFactory(appContext, sportEnumConverter)
        }

        /**
         * Direct construction, independent of any stored arguments.
         */
        fun newDorroTiaMapper(
          appContext: Context,
          sportEnumConverter: SportEnumConverter
        ): DorroTiaMapper {
            return DorroTiaMapper(appContext = appContext, sportEnumConverter = sportEnumConverter)
        }
    }
}
