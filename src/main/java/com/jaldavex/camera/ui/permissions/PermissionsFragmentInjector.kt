/*
 * Sets the fragment's lateinit viewModelFactory from outside; this has to run before the fragment
 * first reads its view model.
 */
package com.jaldavex.camera.ui.permissions

internal abstract class PermissionsFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: PermissionsFragment,
            viewModelFactory: PermissionsViewModel.ScreenViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
