/*
 * Writes externally supplied collaborators into a PopularBetsFragment's fields, one setter per
 * dependency; @JvmStatic lets Java code call each setter statically on this class.
 */
package com.jaldavex.offer.popular.ui

import com.jaldavex.sdk.backtotop.BackToTopManager
import app.deeplink.DeeplinkNavigator
import match.MatchNavigator

/**
 * Being abstract with only companion members, this class cannot be instantiated directly and
 * serves only as a holder for the setters.
 */
abstract class PopularBetsFragmentBindings {

    companion object {

        /**
         * Each setter overwrites its field unconditionally, so a second call replaces the earlier
         * value.
         */
        @JvmStatic
        fun setNavigator(instance: PopularBetsFragment, navigator: PopularNavigation) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun setBackToTopManager(instance: PopularBetsFragment, backToTopManager: BackToTopManager) {
            instance.backToTop = backToTopManager
        }

        @JvmStatic
        fun setMatchNavigator(instance: PopularBetsFragment, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun setDeeplinkNavigator(instance: PopularBetsFragment, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun setViewModelFactory(instance: PopularBetsFragment, viewModelFactory: PopularBetsViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
