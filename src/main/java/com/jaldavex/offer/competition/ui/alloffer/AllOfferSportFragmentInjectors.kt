/*
 * Sets already-built dependencies onto a given AllOfferSportFragment, one property per static
 * method, so whatever constructs the fragment can fill these properties afterwards. Each method
 * only assigns, with no checks, so a later call for the same property replaces the earlier value.
 * The @JvmStatic marks let Java callers invoke them as static methods on the class itself.
 */
package com.jaldavex.offer.competition.ui.alloffer

import analytics.BettingAnalyticsTracker
import com.jaldavex.feature.alritor.ui.AlriTorViewModel.AlriTorViewModelFactory
import com.jaldavex.sdk.backtotop.BackToTopManager
import match.MatchNavigator

/**
 * Abstract and with no members outside its companion, so it is not meant to be instantiated, and
 * only the companion's functions are used.
 */
abstract class AllOfferSportFragmentInjectors {
    companion object {
        @JvmStatic
        public fun injectAnalyticsManager(instance: AllOfferSportFragment, analyticsManager: BettingAnalyticsTracker) {
          instance.analyticsManager = analyticsManager
        }
        @JvmStatic
        public fun injectBackToTopManager(instance: AllOfferSportFragment, backToTopManager: BackToTopManager) {
          instance.backToTopManager = backToTopManager
        }
        @JvmStatic
        public fun injectAlriTorViewModelFactory(instance: AllOfferSportFragment, alriTorViewModelFactory: AlriTorViewModelFactory) {
          instance.alriTorViewModelFactory = alriTorViewModelFactory
        }
        @JvmStatic
        public fun injectNavigator(instance: AllOfferSportFragment, navigator: MatchNavigator) {
          instance.navigator = navigator
        }
        @JvmStatic
        public fun injectViewModelFactory(instance: AllOfferSportFragment, viewModelFactory: AllOfferSportViewModel.ViewModelFactory) {
          instance.viewModelFactory = viewModelFactory
        }
    }
}
