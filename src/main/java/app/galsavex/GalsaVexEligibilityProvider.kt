package app.galsavex

import factory.Factory
import provider.Provider
import repository.BettingSlipRepository

class GalsaVexEligibilityProvider(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexEligibility> {
    /**
     * Resolves the repository on every get() and returns a new GalsaVexEligibility each time.
     */
    override fun get(): GalsaVexEligibility = createEligibility(galsaVexRepository.get())

    companion object {

        // Wraps the provider without resolving it; resolution happens later, in get().
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexEligibilityProvider = GalsaVexEligibilityProvider(
            galsaVexRepository = galsaVexRepository
        )

        // Builds directly from a repository that has already been resolved.
        fun createEligibility(
            galsaVexRepository: BettingSlipRepository
        ): GalsaVexEligibility = GalsaVexEligibility(
            galsaVexRepository = galsaVexRepository
        )

    }
}
