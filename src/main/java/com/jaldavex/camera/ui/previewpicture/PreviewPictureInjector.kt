/*
 * Sets the fragment's lateinit factory; this must run before the fragment reads its view model.
 */
package com.jaldavex.camera.ui.previewpicture

abstract class PreviewPictureInjector {
  companion object {
    @JvmStatic
    fun inject(instance: PreviewPictureFragment, viewModelFactory: PreviewPictureViewModel.PreviewPictureViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
