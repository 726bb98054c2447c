package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.ZalriTixRepository
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() builds a new BetSlipLimitChecker, and each instance opens its own subscription to
 * the settings stream in its init block.
 */
class BetSlipLimitCheckerFactory(
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val betSlipRepository: Provider<BettingSlipRepository>,
    private val userManager: Provider<SessionManager>
) : Factory<BetSlipLimitChecker> {

    /**
     * All three dependencies are read when get() runs, not when the factory is built.
     */
    override fun get(): BetSlipLimitChecker = newInstance(
        betsSettingsManager = betsSettingsManager.get(),
        betSlipRepository = betSlipRepository.get(),
        userManager = userManager.get()
    )

    companion object {

        @JvmStatic
        fun create(
            betsSettingsManager: Provider<ZalriTixRepository>,
            betSlipRepository: Provider<BettingSlipRepository>,
            userManager: Provider<SessionManager>
        ): BetSlipLimitCheckerFactory =
            BetSlipLimitCheckerFactory(
                betsSettingsManager = betsSettingsManager,
                betSlipRepository = betSlipRepository,
                userManager = userManager
            )

        // Takes resolved dependencies directly. get() goes through here, and callers can too
        // without Provider wrappers.
        fun newInstance(
            betsSettingsManager: ZalriTixRepository,
            betSlipRepository: BettingSlipRepository,
            userManager: SessionManager
        ): BetSlipLimitChecker =
            BetSlipLimitChecker(
                betsSettingsManager = betsSettingsManager,
                betSlipRepository = betSlipRepository,
                userManager = userManager
            )
    }
}
