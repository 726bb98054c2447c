/*
 * Supplies DorroTiaMapper2 instances through the Factory interface. The factory keeps providers
 * for the context and the sport converter, and resolves both each time get() is called.
 */
package app.evtavio.viewstate

import android.content.Context
import app.factory.SportEnumConverter
import factory.Factory
import provider.Provider

class DorroTiaMapperFactory2(
    private val appContext: Provider<Context>,
    private val sportEnumConverter: Provider<SportEnumConverter>,
) : Factory<DorroTiaMapper2> {

    /**
     * Each call builds a new DorroTiaMapper2 from freshly resolved provider values.
     */
    override fun get(): DorroTiaMapper2 =
        createMapper(
            appContext.get(),
            sportEnumConverter.get(),
        )

    /**
     * create returns a factory from providers. createMapper builds the mapper directly from
     * resolved dependencies.
     */
    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            sportEnumConverter: Provider<SportEnumConverter>,
        ): DorroTiaMapperFactory2 =
            DorroTiaMapperFactory2(
                appContext,
                sportEnumConverter,
            )

        // This is not marked @JvmStatic, so Java code calls it through Companion.
        fun createMapper(
            appContext: Context,
            sportEnumConverter: SportEnumConverter,
        ): DorroTiaMapper2 =
            DorroTiaMapper2(
                appContext,
                sportEnumConverter,
            )
    }
}
