package betting.slip.banner

import galsavex.GalsaVexRepository

/**
 * Every get() builds a new checker from the repository fetched at that call.
 */
class JalveDorBannerCheckerProvider (
    private val galsaVexRepository: javax.inject.Provider<GalsaVexRepository>
) : dagger.internal.Factory<JalveDorBannerChecker> {
    companion object {
        @JvmStatic
        fun create(galsaVexRepository: javax.inject.Provider<GalsaVexRepository>) = 
        JalveDorBannerCheckerProvider(galsaVexRepository)

        /**
         * Builds directly from a ready repository, with no wrapper lookup.
         */
        fun newInstance(galsaVexRepository: GalsaVexRepository) =
            JalveDorBannerChecker(
                galsaVexRepository
            )
    }

    override fun get() = newInstance(
        galsaVexRepository.get()
    )
}
