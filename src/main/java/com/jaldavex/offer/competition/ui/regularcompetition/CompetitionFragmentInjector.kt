/*
 * Static helpers that assign a CompetitionFragment's viewModelFactory and featureFlags fields. The
 * class keeps no state, so callers use only the companion methods, and each call overwrites the
 * field's previous value.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionViewModel
import com.jaldavex.sdk.featureflip.FeatureFlipManager

abstract class CompetitionFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: CompetitionFragment,
            viewModelFactory: CompetitionViewModel.CompetitionViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectFeatureFlipManager(instance: CompetitionFragment, featureFlipManager: FeatureFlipManager) {
            instance.featureFlags = featureFlipManager
        }
    }
}
