/*
 * Lets code outside RegisterActivity assign its navigator and view-model factory after
 * construction, using one static setter per field.
 */
package com.jaldavex.feature.register.ui

import navigation.Navigator

public abstract class RegisterActivityInjector {
    public companion object {
        @JvmStatic
        public fun injectNavigator(instance: RegisterActivity, navigator: Navigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        public fun injectViewModelFactory(
            instance: RegisterActivity,
            viewModelFactory: RegisterViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
