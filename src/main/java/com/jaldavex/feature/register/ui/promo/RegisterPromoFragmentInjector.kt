/*
 * Performs static member injection for RegisterPromoFragment, assigning the activity-level and
 * screen-level view model factories to its fields.
 */
package com.jaldavex.feature.register.ui.promo

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterPromoFragmentInjector {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterPromoFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            // Both inject methods are plain field assignments, so the two calls are independent
            // and may run in either order.
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterPromoFragment,
            viewModelFactory: RegisterPromoViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
