package com.jaldavex.feature.evretix.ui

import com.jaldavex.sdk.helpers.CurrencyFormatter
import app.evtavio.viewstate.EvtaVioBetConverter
import app.providers2.StringResolver

class EvreTixConverterProvider(
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val evtaVioItemConverter: n90.a_2<EvtaVioBetConverter>,
    private val resourceProvider: n90.a_2<StringResolver>
) : n80.c_2<EvreTixStateMapper> {

    /**
     * Builds a new mapper on every call, fetching all three dependencies again each time; nothing
     * is cached here.
     */
    override fun get(): EvreTixStateMapper {
        return createConverter(currencyFormatter.get(), evtaVioItemConverter.get(), resourceProvider.get())
    }

    companion object {
        /**
         * Lets callers that already hold the dependencies build the mapper without the wrappers.
         */
        fun createConverter(
            currencyFormatter: CurrencyFormatter,
            evtaVioItemConverter: EvtaVioBetConverter,
            resourceProvider: StringResolver
        ): EvreTixStateMapper {
            return EvreTixStateMapper(currencyFormatter, evtaVioItemConverter, resourceProvider)
        }

        @JvmStatic
        fun create(
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            evtaVioItemConverter: n90.a_2<EvtaVioBetConverter>,
            resourceProvider: n90.a_2<StringResolver>
        ): EvreTixConverterProvider {
            return EvreTixConverterProvider(
                currencyFormatter,
                evtaVioItemConverter,
                resourceProvider
            )
        }
    }
}
