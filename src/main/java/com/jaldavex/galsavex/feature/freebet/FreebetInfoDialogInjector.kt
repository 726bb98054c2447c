/*
 * Assigns the view model factory field of a FreebetInfoDialogFragment from outside; this is the
 * same field that component injection fills in onCreate.
 */
package com.jaldavex.galsavex.feature.freebet

public abstract class FreebetInfoDialogInjector {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: FreebetInfoDialogFragment,
        viewModelFactory: FreebetInfoDialogViewModel.ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
