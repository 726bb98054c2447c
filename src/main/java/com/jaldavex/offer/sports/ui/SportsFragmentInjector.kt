/*
 * Hands dependencies to a SportsFragment by writing them straight into its fields, one static
 * setter per dependency. Each setter only assigns its argument, so nothing here checks or enforces
 * the order of calls. Each field must be set before the fragment reads it.
 */
package com.jaldavex.offer.sports.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.popular.ui.PopularNavigation
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * Never instantiated; every member lives in the companion object.
 */
abstract class SportsFragmentInjector {
    companion object {
        @JvmStatic
        fun setNavigator(instance: SportsFragment, navigator: PopularNavigation) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun setViewModelFactory(
            instance: SportsFragment,
            viewModelFactory: SportsViewModel.SportsViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun setAlriTorViewModelFactory(
            instance: SportsFragment,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun setMainHeaderViewModelFactory(
            instance: SportsFragment,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun setBackToTopManager(
            instance: SportsFragment,
            backToTopManager: BackToTopManager
        ) {
            instance.backToTopManager = backToTopManager
        }
    }
}
