/*
 * Supplies MarketSelectionViewStateConverter instances: get resolves the OddsViewStateConverter
 * provider on each call and passes the result to createConverter.
 */
package com.jaldavex.core.offer.ui.markets.single

import resources.InstanceFactory
import inject.Provider
import app.odds.OddsViewStateConverter

class MarketSelectionViewStateConverterProvider(private val oddsViewStateConverter: Provider<OddsViewStateConverter>) :
    InstanceFactory<MarketSelectionViewStateConverter> {

    override fun get(): MarketSelectionViewStateConverter {
        return createConverter(oddsViewStateConverter.get())
    }

    companion object {
        /**
         * JvmStatic lets Java call create as a static method; it keeps the provider unresolved.
         */
        @JvmStatic
        fun create(oddsViewStateConverter: Provider<OddsViewStateConverter>): MarketSelectionViewStateConverterProvider {
            return MarketSelectionViewStateConverterProvider(oddsViewStateConverter)
        }

        /**
         * Builds a converter straight from a resolved dependency.
         */
        fun createConverter(oddsViewStateConverter: OddsViewStateConverter): MarketSelectionViewStateConverter {
            return MarketSelectionViewStateConverter(oddsViewStateConverter)
        }
    }
}
