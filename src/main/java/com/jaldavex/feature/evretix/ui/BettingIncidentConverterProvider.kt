/*
 * Builds a BettingIncidentStateMapper for Dagger from three injected providers. get() reads the
 * currency formatter, bet converter and string resolver from their providers and passes them to
 * createConverter, which calls the mapper's constructor. create only wraps the providers in a new
 * factory instance.
 */
package com.jaldavex.feature.evretix.ui

import com.jaldavex.sdk.helpers.CurrencyFormatter
import app.evtavio.viewstate.MyBetsBetConverter
import app.providers2.StringResolver

class BettingIncidentConverterProvider(
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val myBetsItemConverter: javax.inject.Provider<MyBetsBetConverter>,
    private val resourceProvider: javax.inject.Provider<StringResolver>
) : dagger.internal.Factory<BettingIncidentStateMapper> {

    /**
     * Each call reads all three providers again and constructs a new mapper, because this factory
     * keeps no instance of its own.
     */
    override fun get(): BettingIncidentStateMapper {
        return createConverter(currencyFormatter.get(), myBetsItemConverter.get(), resourceProvider.get())
    }

    companion object {
        fun createConverter(
            currencyFormatter: CurrencyFormatter,
            myBetsItemConverter: MyBetsBetConverter,
            resourceProvider: StringResolver
        ): BettingIncidentStateMapper {
            return BettingIncidentStateMapper(currencyFormatter, myBetsItemConverter, resourceProvider)
        }

        @JvmStatic
        fun create(
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            myBetsItemConverter: javax.inject.Provider<MyBetsBetConverter>,
            resourceProvider: javax.inject.Provider<StringResolver>
        ): BettingIncidentConverterProvider {
            return BettingIncidentConverterProvider(
                currencyFormatter,
                myBetsItemConverter,
                resourceProvider
            )
        }
    }
}
