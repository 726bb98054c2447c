/*
 * Holds static setters that a dependency-injection setup can call to put the two view-model
 * factories into a PromoCodeActivity's fields. @JvmStatic lets Java-generated code call them
 * directly on the class.
 */
package com.jaldavex.promocode.ui

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class PromoCodeActivityInjectors {

    companion object Injector {
        @JvmStatic
        fun injectTitleHeaderViewModel(
            instance: PromoCodeActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectPromoCodeViewModel(
            instance: PromoCodeActivity,
            viewModelFactory: PromoCodeViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
