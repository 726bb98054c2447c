package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.ZalriTixRepository
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() builds a new GalsaVexLimitChecker, and each instance opens its own subscription to
 * the settings stream in its init block.
 */
class GalsaVexLimitCheckerFactory(
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val userManager: Provider<SessionManager>
) : Factory<GalsaVexLimitChecker> {

    /**
     * All three dependencies are read when get() runs, not when the factory is built.
     */
    override fun get(): GalsaVexLimitChecker = newInstance(
        betsSettingsManager = betsSettingsManager.get(),
        galsaVexRepository = galsaVexRepository.get(),
        userManager = userManager.get()
    )

    companion object {

        @JvmStatic
        fun create(
            betsSettingsManager: Provider<ZalriTixRepository>,
            galsaVexRepository: Provider<BettingSlipRepository>,
            userManager: Provider<SessionManager>
        ): GalsaVexLimitCheckerFactory =
            GalsaVexLimitCheckerFactory(
                betsSettingsManager = betsSettingsManager,
                galsaVexRepository = galsaVexRepository,
                userManager = userManager
            )

        // Takes resolved dependencies directly. get() goes through here, and callers can too
        // without Provider wrappers.
        fun newInstance(
            betsSettingsManager: ZalriTixRepository,
            galsaVexRepository: BettingSlipRepository,
            userManager: SessionManager
        ): GalsaVexLimitChecker =
            GalsaVexLimitChecker(
                betsSettingsManager = betsSettingsManager,
                galsaVexRepository = galsaVexRepository,
                userManager = userManager
            )
    }
}
