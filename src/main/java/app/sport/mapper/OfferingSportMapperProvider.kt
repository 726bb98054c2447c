/*
 * Dagger factory for OfferingSportMapper. Each get resolves the date mapper through its Provider
 * and builds a new mapper, so nothing is cached here.
 */
package app.sport.mapper

import app.offering.market.OfferingDateMapper

class OfferingSportMapperProvider(
    private val offeringDateMapper: javax.inject.Provider<OfferingDateMapper>,
) : dagger.internal.Factory<OfferingSportMapper> {

    override fun get(): OfferingSportMapper = newInstance(offeringDateMapper.get())

    companion object {
        @JvmStatic
        fun create(offeringDateMapper: javax.inject.Provider<OfferingDateMapper>): OfferingSportMapperProvider =
            OfferingSportMapperProvider(offeringDateMapper)

        // Builds the mapper straight from an already resolved date mapper, with no Provider
        // involved.
        fun newInstance(offeringDateMapper: OfferingDateMapper): OfferingSportMapper =
            OfferingSportMapper(offeringDateMapper)
    }
}
