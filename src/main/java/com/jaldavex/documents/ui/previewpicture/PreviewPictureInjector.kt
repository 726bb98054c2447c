/*
 * Static setters, callable from Java, that assign the documents navigator, the title header view
 * model factory and the view model factory to an activity's fields; each one assigns directly, so
 * those fields must be writable from this package.
 */
package com.jaldavex.documents.ui.previewpicture

import com.jaldavex.toolbar.TitleHeaderViewModel
import navigation.DocumentsNavigator

// Sets the injected dependencies on a PreviewPictureActivity.
abstract class PreviewPictureInjector {

    companion object {

        @JvmStatic
        fun injectDocumentsNavigator(instance: PreviewPictureActivity, documentsNavigator: DocumentsNavigator) {
            instance.documentsNavigator = documentsNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: PreviewPictureActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PreviewPictureActivity, viewModelFactory: PreviewPictureViewModel.ViewContract) {
            // This is how the activity gets the ViewContract that builds its
            // PreviewPictureViewModel.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
