/*
 * Static helpers that each assign one injected dependency to a CompetitionEventsFilterFragment
 * field: the assisted view model factory, the match navigator, the AlriTorViewModel factory and
 * the back-to-top manager. They keep no state and can be called in any order, and each call
 * replaces the field's previous value.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionEventFilterViewModel
import com.jaldavex.sdk.backtotop.BackToTopManager
import match.MatchNavigator

abstract class CompetitionEventsFilterFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: CompetitionEventsFilterFragment,
            viewModelFactory: CompetitionEventFilterViewModel.AssistedFactory
        ) {
            // The fragment receives the assisted factory rather than a view model, and building
            // one through it needs a SavedStateHandle.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: CompetitionEventsFilterFragment, navigator: MatchNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectAlriTorViewModelFactory(
            instance: CompetitionEventsFilterFragment,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun injectBackToTopManager(instance: CompetitionEventsFilterFragment, backToTopManager: BackToTopManager) {
            instance.backToTopManager = backToTopManager
        }
    }
}
