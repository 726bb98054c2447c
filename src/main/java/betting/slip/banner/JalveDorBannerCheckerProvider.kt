/*
 * Dagger factory for JalveDorBannerChecker. Each get() takes the bet slip repository from its
 * Provider and builds a new checker, and newInstance builds one directly from a repository the
 * caller supplies.
 */
package betting.slip.banner

import galsavex.BetSlipRepository

class JalveDorBannerCheckerProvider (
    private val betSlipRepository: javax.inject.Provider<BetSlipRepository>
) : dagger.internal.Factory<JalveDorBannerChecker> {
    companion object {
        @JvmStatic
        fun create(betSlipRepository: javax.inject.Provider<BetSlipRepository>) = 
        JalveDorBannerCheckerProvider(betSlipRepository)

        fun newInstance(betSlipRepository: BetSlipRepository) =
            JalveDorBannerChecker(
                betSlipRepository
            )
    }

    override fun get() = newInstance(
        betSlipRepository.get()
    )
}
