/*
 * Static setter-injection helpers that write collaborators into a MatchFragment's properties. Each
 * method takes the fragment and one dependency and assigns it to the matching property. No state
 * is shared between them, so they can run in any order. A property holds whatever the last call
 * for it assigned.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.match.data.api.MatchDetailsDataSourceSelector
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import match.MatchNavigator

/**
 * Only the companion's static helpers are used, so the class is declared abstract and never built.
 */
abstract class MatchFragmentInjector {

    companion object {

        //<editor-fold desc="Setter Injector region">
        @JvmStatic
        fun injectBackToTopManager(instance: MatchFragment, backToTopManager: BackToTopManager) {
            instance.backToTopManager = backToTopManager
        }

        @JvmStatic
        fun injectAlriTorViewModelFactory(instance: MatchFragment, alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: MatchFragment, mainHeaderViewModelFactory: MainHeaderViewModel.Factory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectMatchEventDataSourceFactory(instance: MatchFragment, matchEventDataSourceFactory: MatchDetailsDataSourceSelector) {
            // The property named matchEventDataSourceFactory receives a
            // MatchDetailsDataSourceSelector, so the fragment sees a selector under that name.
            instance.matchEventDataSourceFactory = matchEventDataSourceFactory
        }

        @JvmStatic
        fun injectMatchHeaderViewModelFactory(instance: MatchFragment, matchHeaderViewModelFactory: MatchHeaderViewModel.MatchHeaderCallbacks) {
            // The value assigned here is a MatchHeaderViewModel.MatchHeaderCallbacks, despite the
            // property's factory name.
            instance.matchHeaderViewModelFactory = matchHeaderViewModelFactory
        }

        @JvmStatic
        fun injectMatchNavigator(instance: MatchFragment, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun injectOrientationViewModelFactory(instance: MatchFragment, orientationViewModelFactory: OrientationViewModel.OrientationViewModelFactory) {
            instance.orientationViewModelFactory = orientationViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MatchFragment, viewModelFactory: MatchFragmentViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
        //</editor-fold>
    }

}
