/*
 * Factory for BetSlipEligibility: create wraps a repository Provider, and each get() resolves that
 * Provider and builds a fresh checker through createEligibility.
 */
package app.galsavex

import factory.Factory
import provider.Provider
import repository.BettingSlipRepository

class BetSlipEligibilityProvider(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<BetSlipEligibility> {
    /**
     * Resolves the repository on every get() and returns a new BetSlipEligibility each time.
     */
    override fun get(): BetSlipEligibility = createEligibility(betSlipRepository.get())

    companion object {

        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): BetSlipEligibilityProvider = BetSlipEligibilityProvider(
            betSlipRepository = betSlipRepository
        )

        // Builds the checker straight from a repository without a Provider; get() routes through
        // here, so both paths construct it the same way.
        fun createEligibility(
            betSlipRepository: BettingSlipRepository
        ): BetSlipEligibility = BetSlipEligibility(
            betSlipRepository = betSlipRepository
        )

    }
}
