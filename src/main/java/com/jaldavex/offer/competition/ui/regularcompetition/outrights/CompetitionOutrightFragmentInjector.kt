/*
 * Static setters that write a MatchNavigator and a ViewEvents factory straight into a
 * CompetitionOutrightFragment's fields, so they must run before the fragment uses those fields.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import match.MatchNavigator

abstract class CompetitionOutrightFragmentInjector {

    companion object {
        @JvmStatic
        fun injectMatchNavigator(instance: CompetitionOutrightFragment, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: CompetitionOutrightFragment,
                                   viewModelFactory: CompetitionOutrightFragmentViewModel.ViewEvents) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
