/*
 * Assigns the view model factory to a CameraActivity's injected field; this must happen before the
 * activity's lazy view model is first read.
 */
package com.jaldavex.camera

abstract class CameraActivityMembersInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: CameraActivity,
            viewModelFactory: CameraActivityViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
