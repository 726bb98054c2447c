/*
 * Writes the title header factory and the view model factory onto a TakePictureActivity through
 * two static setters. Each setter assigns only its own field and leaves the other untouched.
 */
package com.jaldavex.camera.takepicture

import com.jaldavex.toolbar.TitleHeaderViewModel

// Injects the factories into TakePictureActivity
abstract class TakePictureBindings {

    companion object {

        @JvmStatic
        fun injectTitleHeader(
            instance: TakePictureActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            // The activity's field is overwritten on every call.
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: TakePictureActivity,
            viewModelFactory: TakePictureViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
