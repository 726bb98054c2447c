/*
 * Java-callable static setter that puts the view model factory on a BasicDialogFragment.
 */
package com.jaldavex.compose.widget.dialog

@Suppress("unused")
abstract class BasicDialogFragmentExtensions {

  companion object {
    @JvmStatic
    fun inject(
      instance: BasicDialogFragment,
      viewModelFactory: BasicDialogViewModel.Factory
    ) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
