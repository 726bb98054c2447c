/*
 * Assigns the given view model factory to the activity's viewModelFactory field; @JvmStatic lets
 * Java callers invoke injectActivity directly.
 */
package com.jaldavex.inappmessage.ui.casinobonus

abstract class CasinoBonusImmediateFullscreenActivityInjector {

    companion object {
        @JvmStatic
        fun injectActivity(
            instance: CasinoBonusImmediateFullscreenActivity,
            viewModelFactory: CasinoBonusImmediateFullscreenViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
