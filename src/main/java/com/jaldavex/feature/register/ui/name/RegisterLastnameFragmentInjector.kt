/*
 * Sets the two view model factories on a RegisterLastnameFragment through static setters. One sets
 * the shared RegisterViewModel factory, the other the lastname view model component. Each setter
 * only assigns a field on the given instance.
 */
package com.jaldavex.feature.register.ui.name

import com.jaldavex.feature.register.ui.RegisterViewModel

@Suppress("unused")
internal object RegisterLastnameFragmentInjector {
    @JvmStatic
    fun injectActivityViewModelFactory(
        instance: RegisterLastnameFragment,
        activityViewModelFactory: RegisterViewModel.Factory
    ) {
        instance.activityViewModelFactory = activityViewModelFactory
    }

    @JvmStatic
    fun injectViewModelFactory(
        instance: RegisterLastnameFragment,
        viewModelFactory: RegisterLastnameViewModel.ViewModelComponent
    ) {
        instance.viewModelFactory = viewModelFactory
    }
}
