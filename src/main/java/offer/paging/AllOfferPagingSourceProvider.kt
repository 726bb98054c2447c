/*
 * Dagger factory for AllOfferPagingSource. get asks the injected Provider for an AllOfferSource on
 * every call and builds a new paging source around it through createPagingSource.
 */
package offer.paging

import domain.AllOfferSource

class AllOfferPagingSourceProvider(
    private val allOfferRepository: javax.inject.Provider<AllOfferSource>
) : dagger.internal.Factory<AllOfferPagingSource> {

    override fun get(): AllOfferPagingSource {
        return createPagingSource(allOfferRepository.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            allOfferRepository: javax.inject.Provider<AllOfferSource>
        ): AllOfferPagingSourceProvider {
            return AllOfferPagingSourceProvider(allOfferRepository)
        }

        /**
         * This is the shared construction path, and it can also be called directly when a
         * repository is already in hand.
         */
        fun createPagingSource(
            allOfferRepository: AllOfferSource
        ): AllOfferPagingSource {
            return AllOfferPagingSource(
                allOfferRepository = allOfferRepository
            )
        }
    }
}
