/*
 * Dagger-style factory that builds a FirstBetTutorialManager from three providers. It resolves the
 * providers only when get is called, not when the factory is constructed.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.galsavex.domain.BetSlipManager
import usecase.FirstBetTutorialAvailableUseCase

class FirstBetTutorialManagerFactory(
    private val tutorialFirstBetPreferences: javax.inject.Provider<FirstBetTutorialPreferences>,
    private val betSlipManager: javax.inject.Provider<BetSlipManager>,
    private val firstBetTutorialAvailableUseCase: javax.inject.Provider<FirstBetTutorialAvailableUseCase>,
) : dagger.internal.Factory<FirstBetTutorialManager> {

    /**
     * Nothing is cached here, so each call yields a separate manager with its own subject, built
     * from whatever the providers return at that moment.
     */
    override fun get(): FirstBetTutorialManager {
        return newInstance(tutorialFirstBetPreferences.get(), betSlipManager.get(), firstBetTutorialAvailableUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            tutorialFirstBetPreferences: javax.inject.Provider<FirstBetTutorialPreferences>,
            betSlipManager: javax.inject.Provider<BetSlipManager>,
            firstBetTutorialAvailableUseCase: javax.inject.Provider<FirstBetTutorialAvailableUseCase>,
        ): FirstBetTutorialManagerFactory {
            return FirstBetTutorialManagerFactory(tutorialFirstBetPreferences, betSlipManager, firstBetTutorialAvailableUseCase)
        }

        /**
         * Unlike get, newInstance takes dependencies that are already resolved and calls the
         * constructor directly. Code that holds the real objects can use it without wrapping them
         * in providers.
         */
        fun newInstance(
            tutorialFirstBetPreferences: FirstBetTutorialPreferences,
            betSlipManager: BetSlipManager,
            firstBetTutorialAvailableUseCase: FirstBetTutorialAvailableUseCase,
        ): FirstBetTutorialManager {
            return FirstBetTutorialManager(tutorialFirstBetPreferences, betSlipManager, firstBetTutorialAvailableUseCase)
        }
    }
}
