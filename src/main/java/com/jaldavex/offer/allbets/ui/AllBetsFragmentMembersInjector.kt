/*
 * Static setters assign the navigator and view-model factory onto an AllBetsFragment instance.
 * @JvmStatic exposes them as static methods on the class, so injection code can call them without
 * a companion reference.
 */
package com.jaldavex.offer.allbets.ui

import match.MatchNavigator

abstract class AllBetsFragmentMembersInjector {
    companion object {
        @JvmStatic
        fun injectNavigator(instance: AllBetsFragment, navigator: MatchNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AllBetsFragment, viewModelFactory: AllBetsViewModel.ActionHandler) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
