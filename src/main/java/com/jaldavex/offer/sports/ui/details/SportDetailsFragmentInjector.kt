/*
 * Assigns a SportDetailsFragment's dependencies one at a time through static setters: the view
 * model factory, the navigator, the back-to-top manager and the AlriTor view model factory. Each
 * method writes one property on the fragment and returns nothing. The class has no members besides
 * its companion.
 */
package com.jaldavex.offer.sports.ui.details

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.offer.sports.ui.details.SportDetailsViewModel.SportDetailsViewModelAssistedFactory
import com.jaldavex.sdk.backtotop.BackToTopManager

abstract class SportDetailsFragmentInjector {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(fragment: SportDetailsFragment, viewModelFactory: SportDetailsViewModelAssistedFactory) {
            fragment.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectNavigator(fragment: SportDetailsFragment, navigator: PopularNavigation) {
            fragment.navigator = navigator
        }

        @JvmStatic
        fun injectBackToTopManager(fragment: SportDetailsFragment, backToTopManager: BackToTopManager) {
            fragment.backToTopManager = backToTopManager
        }

        @JvmStatic
        fun injectAlriTorViewModelFactory(fragment: SportDetailsFragment, alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory) {
            fragment.alriTorViewModelFactory = alriTorViewModelFactory
        }
    }
}
