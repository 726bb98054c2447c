package offer.paging

import offer.repository.AllOfferRepository

class AllOfferPagingSourceProvider(
    private val allOfferRepository: n90.a_2<AllOfferRepository>
) : n80.c_2<AllOfferPagingSource> {

    /**
     * Every call builds a new paging source, taking the repository from allOfferRepository.get()
     * at call time.
     */
    override fun get(): AllOfferPagingSource {
        return createPagingSource(allOfferRepository.get())
    }

    companion object Factory {

        @JvmStatic
        fun create(
            allOfferRepository: n90.a_2<AllOfferRepository>
        ): AllOfferPagingSourceProvider {
            return AllOfferPagingSourceProvider(allOfferRepository)
        }

        /**
         * Builds a source from a plain repository instance; get delegates here.
         */
        fun createPagingSource(
            allOfferRepository: AllOfferRepository
        ): AllOfferPagingSource {
            return AllOfferPagingSource(
                allOfferRepository = allOfferRepository
            )
        }
    }
}
