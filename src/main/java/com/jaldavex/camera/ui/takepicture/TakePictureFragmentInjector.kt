/*
 * Gives TakePictureFragment its view model factory through a static method that callers can reach
 * as a plain Java static.
 */
package com.jaldavex.camera.ui.takepicture

abstract class TakePictureFragmentInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: TakePictureFragment,
            viewModelFactory: TakePictureViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
