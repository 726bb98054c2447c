/*
 * Static helpers write an account navigator and a view-model factory straight into an activity's
 * fields, and each call overwrites whatever value was there before.
 */
package com.jaldavex.account.features.exclusion.ui

import account.AccountNavigator

// Sets the injected members of ExclusionEndOfFlowActivity.
abstract class ExclusionEndOfFlowActivityInjection {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ExclusionEndOfFlowActivity,
            viewModelFactory: ExclusionEndOfFlowViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: ExclusionEndOfFlowActivity, navigator: AccountNavigator) {
            instance.navigator = navigator
        }
    }
}
