/*
 * Sets PinnedCompetitionsFragment's dependencies from outside the fragment through static methods.
 * Each method assigns one argument to the matching fragment property, with no checks. No method
 * depends on another, so the calls may run in any order, but each must run before the fragment
 * first reads that property. Calling one method twice keeps the last value.
 */
package com.jaldavex.offer.competition.ui.pinnedcompetition

import analytics.BettingAnalyticsTracker
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.sdk.backtotop.BackToTopManager
import match.MatchNavigator

abstract class PinnedCompetitionsFragmentInjector {

    companion object {

        @JvmStatic
        fun injectAnalyticsManager(instance: PinnedCompetitionsFragment, analyticsManager: BettingAnalyticsTracker) {
            instance.analyticsManager = analyticsManager
        }

        @JvmStatic
        fun injectBackToTopManager(instance: PinnedCompetitionsFragment, backToTopManager: BackToTopManager) {
            instance.backToTopManager = backToTopManager
        }

        @JvmStatic
        fun injectAlriTorViewModelFactory(
            instance: PinnedCompetitionsFragment,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: PinnedCompetitionsFragment, navigator: MatchNavigator) {
            instance.navigator = navigator
        }

        /**
         * Hands the fragment the factory that builds PinnedCompetitionsViewModel from a
         * SavedStateHandle; DelegatingPinnedCompetitionsViewModelFactory is one such Factory.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: PinnedCompetitionsFragment,
            viewModelFactory: PinnedCompetitionsViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
